/*
 * Fragment that shows one emotion's details and a grid of its pictures, and sends the chosen
 * picture to sharing methods on its host activity. onCreate fills the injected fields from an
 * object graph extended with a WeChatActivityModule. After the views are bound, it checks the
 * network and starts two background loads. The detail result goes to showEmotion and the picture
 * page goes to showPictures, both on the UI thread. Taps choose clickedIndex for the preview and
 * the share buttons, and long presses share at once. Both sharing paths go through openPicture,
 * which refuses while lockReached is set.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.EmotionDetailHttpHandler;
import com.brivivan.android.pc.requests.PictureListHttpHandler;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.storage.beans.EmotionDetailData;
import com.brivivan.android.pc.storage.beans.Picture;
import com.brivivan.android.pc.storage.beans.PictureListData;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.base.widget.imageviewex.ImageViewNext;

import dagger.ObjectGraph;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EFragment
public class WeChatDetailFragment extends MyExProgressFragment {
    Logger log = Logger.getLogger("WeChatDetailFragment");

    /**
     * This same list instance is handed to MyAdapter, so appending here and calling
     * notifyDataSetChanged is what refreshes the grid.
     */
    ArrayList<Picture> pictures = new ArrayList<Picture>();
    /**
     * Written on a background thread by loadDetail and copied onto the host activity.
     */
    public EmotionDetailData detailData = null;

    @FragmentArg
    int emotionId;
    /**
     * Only the value 1 has an effect: once the details load, it adds the emotion to favorites, or
     * shows a toast if it is already a favorite.
     */
    @FragmentArg
    int action;
    @Inject
    PictureListHttpHandler pictureListHandler;
    @Inject
    EmotionDetailHttpHandler emotionDetailHandler;

    @App
    MyApplication app;

    @ViewById
    TextView titleView;
    @ViewById
    TextView countView;
    @ViewById
    ImageViewNext previewImage;
    @ViewById
    GridViewWithHeaderAndFooter gridView;
    @ViewById
    ImageView lockView;
    @ViewById
    ImageView animationView;
    @ViewById
    TextView hintView;

    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    @Inject
    DisplayImageOptions displayOptions;

    MyAdapter adapter;
    @Inject
    LayoutInflater inflater;
    @Pref
    CommonPrefs_ _prefs;
    private WeChatDetailActivity activity;
    public ObjectGraph objectGraph;
    /**
     * Set by showEmotion when the emotion's batch is above the stored one and cleared only by
     * resetLock; while true, openPicture prompts to unlock instead of sharing.
     */
    private boolean lockReached = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The host must be a WeChatDetailActivity or the cast throws. Injection has to happen here,
     * before the views are built, because MyAdapter.getView uses the injected inflater and image
     * loader.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (WeChatDetailActivity) getActivity();
        objectGraph = app.getObjectGraph().plus(new WeChatActivityModule(
                activity));
        objectGraph.inject(this);
    }

    private void injectDependencies() {
        objectGraph = app.getObjectGraph().plus(new WeChatActivityModule(
                activity));
        objectGraph.inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(2130903161, null);
    }

    TextView emptyView;
    TextView currentEmptyView;

    @AfterViews
    final void createFadeInAnimation() {
        emptyView = new TextView(activity);
        emptyView.setText(activity.getString(2131493147));
        emptyView.setPadding(0, 50, 0, 0);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.parseColor("#ababab"));

        // Remembered so that onConfigurationChanged can remove exactly this header before adding
        // its replacement.
        currentEmptyView = emptyView;
        gridView.addHeaderView(emptyView);

        adapter = new MyAdapter(pictures);
        gridView.setAdapter(adapter);
        if (PictureListHttpHandler.isNetworkAvailable(getActivity())) {
            initList();
        } else {
            showError(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TextView tv = new TextView(activity);
        tv.setText(activity.getString(2131493147));
        tv.setPadding(0, 50, 0, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#ababab"));

        // The old header text is swapped out and a newly built one added.
        // currentEmptyView tracks which view is attached so the next configuration change removes
        // the right one.
        gridView.removeHeaderView(currentEmptyView);
        gridView.addHeaderView(tv);
        currentEmptyView = tv;
        gridView.invalidate();
    }

    /**
     * Repeats the startup network check, so a call starts both loads again when online.
     */
    @Override
    public final void initStates() {
        if (PictureListHttpHandler.isNetworkAvailable(getActivity())) {
            initList();
        } else {
            showError(true);
        }
    }

    private void initList() {
        showProgress();
        loadDetail(true);

        // Page index 0 asks for the first page of pictures.
        loadPictures(0);
        ImageViewNext.reset();
        ImageViewNext.init();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid leaves out its header row (the header's 4 cells) itself: a tap there
                // never arrives, and the position it passes on is already the picture's index.
                clickedIndex = position;
                log.debug("onItemClick");
                previewImage.setUrl(pictures.get(clickedIndex).Url);
                adapter.selectPosition(clickedIndex);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the position as the single click does, so a long press shares the
                // picture that a click on that cell would preview.
                longClickedIndex = position;
                openPicture(false, longClickedIndex);
                return true;
            }
        });
    }

    @Background
    void loadDetail(boolean isRefresh) {
        try {
            detailData = emotionDetailHandler.loadDetail(emotionId, isRefresh);
            activity.setMaxSharingLockBatch(detailData.Data.MaxSharingLockBatch);
            activity.detailData = detailData;

            if (detailData != null) {
                showEmotion(detailData.Data.Data);
                if (detailData.Data.Data.IsFavorite) {
                    activity.setFavorite(true);
                }
                if (!TextUtils.isEmpty("" + action)) {
                    if (action == 1) {
                        if (detailData.Data.Data.IsFavorite) {
                            showToast(activity.getString(2131492881));
                        } else {
                            activity.addFavorite();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count string is formatted from Count as text and from TotalSent. A SharingLockBatch of 0
     * means no lock. Otherwise the emotion is locked when the stored batch is lower: a stored 2
     * against a batch of 3 shows the lock view, notifies the activity and sets lockReached, while
     * a stored 3 leaves it unlocked.
     */
    @UiThread
    void showEmotion(Emotion emotion) {
        try {
            if (emotion != null) {
                titleView.setText(emotion.Title);
                countView.setText(String.format(activity.getString(2131493146), "" + emotion.Count, emotion.TotalSent));
                animationView.setVisibility(emotion.IsAnimation ? View.VISIBLE : View.GONE);
                if (emotion.SharingLockBatch != 0 && _prefs.sharingLockBatchField().get() < emotion.SharingLockBatch) {
                    lockView.setVisibility(View.VISIBLE);
                    activity.onEmotionLocked();
                    lockReached = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLockView() {
        lockView.setVisibility(View.GONE);
    }

    /**
     * A fetch that throws leaves data null, and showPictures is still called so the screen leaves
     * its progress state.
     */
    @Background
    void loadPictures(int pageIndex) {
        PictureListData data = null;
        try {
            data = pictureListHandler.fetchPage(pageIndex, emotionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showPictures(data);
    }

    @UiThread
    void showPictures(PictureListData data) {
        // A null result covers both a thrown fetch and a missing response, and is handled like a
        // page with no pictures. Network availability decides whether the empty view or the error
        // view is shown.
        if (data == null || data.Data.Items.isEmpty()) {
            if (PictureListHttpHandler.isNetworkAvailable(getActivity())) {
                showEmpty(true);
            } else {
                showError(true);
            }
            return;
        }
        // Pictures are appended, never replaced, so loading the same page twice duplicates items.
        pictures.addAll(data.Data.Items);
        // The preview switches to the first picture of the page just loaded.
        previewImage.setUrl(data.Data.Items.get(0).Url);
        adapter.notifyDataSetChanged();
        showContent();
    }

    /**
     * While the first-clear preference is true, lays a full-size image over the FrameLayout that
     * holds R.id.ivIcon. Tapping the image removes it and stores false, so it appears once.
     */
    private void addOverlayGuide() {
        if (_prefs.isFirstClearField().get()) {
            View v = getActivity().getWindow().getDecorView().findViewById(R.id.ivIcon);
            if (v != null) {
                final ViewParent vp = v.getParent();
                if (vp instanceof FrameLayout) {
                    final FrameLayout layout = (FrameLayout) vp;
                    final ImageView overlay = new ImageView(getActivity());
                    overlay.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                    overlay.setImageResource(2130837777);

                    overlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layout.removeView(overlay);
                            _prefs.isFirstClearField().put(false);
                        }
                    });
                    layout.addView(overlay);
                }
            }
        }
    }

    /**
     * Starts at 0, so the share buttons act on the first picture until a cell is tapped.
     */
    int clickedIndex = 0;
    int longClickedIndex = 0;

    /**
     * index must name an existing entry in pictures. When isQq is true, only the full Url is
     * passed, and only if DeviceHelper reports that package installed; otherwise a message is
     * shown. The other branch passes both Thumb and Url.
     */
    final void openPicture(boolean isQq, int index) {
        // 如果锁已到，就提示解锁
        if (lockReached) {
            activity.promptUnlock();
        } else {
            if (isQq) {
                String url = pictures.get(index).Url;
                if (!DeviceHelper.isAppInstalled(activity, "com.tencent.mobileqq")) {
                    activity.showMessage(activity.getString(2131493080));
                } else {
                    activity.shareToQQ(url);
                }
            } else {
                activity.shareToWeChat(pictures.get(index).Thumb, pictures.get(index).Url);
            }
        }
    }

    @Click(R.id.btWXShare)
    final void onWechatShareClick() {
        openPicture(false, clickedIndex);
    }

    @Click(R.id.btQQShare)
    final void onQqShareClick() {
        openPicture(true, clickedIndex);
    }

    /**
     * The adapter reads from the fragment's own list. checkedStates says which cell shows its
     * check mark, and selectedIndex points at the marked cell.
     */
    class MyAdapter extends BaseAdapter {
        private ArrayList<Picture> pictures;

        private int selectedIndex = -1;

        private SparseBooleanArray checkedStates = new SparseBooleanArray();

        /**
         * The list is empty when the fragment builds this adapter, so the loop adds no entries and
         * no cell starts checked.
         */
        MyAdapter(ArrayList<Picture> pictures) {
            this.pictures = pictures;
            selectedIndex = 0;
            for (int i = 0; i < pictures.size(); i++) {
                checkedStates.put(i, i == 0 ? true : false);
            }
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int i) {
            return getPicture(i);
        }

        private Picture getPicture(int i) {
            return pictures.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycles rows through a ViewHolder kept in the view tag. A reused row's check mark is
         * hidden first, then set again from checkedStates for its new position.
         */
        @Override
        public View getView(int position, View v, ViewGroup vg) {
            ViewHolder holder;
            if (v == null) {
                v = inflater.inflate(2130903162, null);
                holder = new ViewHolder();
                holder.thumbView = (ImageView) v.findViewById(R.id.thumbView);
                holder.checkView = (ImageView) v.findViewById(R.id.checkView);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
                holder.checkView.setVisibility(View.GONE);
            }

            Picture picture = getPicture(position);
            log.debug("Thumb:" + picture.Thumb);
            imageLoader.displayImage(picture.Thumb, holder.thumbView, displayOptions, imageLoadingListener);

            // SparseBooleanArray.get returns false for positions never stored, so unmarked cells
            // hide the check.
            holder.checkView.setVisibility(checkedStates.get(position) ? View.VISIBLE : View.GONE);

            return v;
        }

        /**
         * Moves the single mark. With selectedIndex 0, selectPosition(3) clears 0, marks 3, stores
         * 3 and redraws the grid.
         */
        public final void selectPosition(int position) {
            if (selectedIndex != -1) {
                checkedStates.put(selectedIndex, false);
                checkedStates.put(position, true);
                selectedIndex = position;

                notifyDataSetChanged();
            }
        }
    }

    class ViewHolder {
        ImageView thumbView;
        ImageView checkView;
    }

    /**
     * After this call, openPicture shares again instead of prompting to unlock.
     */
    public final void resetLock() {
        lockReached = false;
    }

    /**
     * The isAdded guard drops the toast when the fragment has left its activity before the
     * background load finishes.
     */
    @UiThread
    public void showToast(String msg) {
        if (isAdded()) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
