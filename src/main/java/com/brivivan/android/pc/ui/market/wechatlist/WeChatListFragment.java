/*
 * Pages the emotions of one list type from the server into a three-column grid, with loading,
 * content, empty and error states. setupViews injects dependencies, configures the grid, starts
 * the first load when a network is present and installs the adapter over the emotions list.
 * fetchPage runs off the UI thread and advances page when items arrive. It then hands the result
 * to showResult on the UI thread, which merges new items by Id and refreshes the adapter. The
 * event handler is registered only between onResume and onPause.
 */
package com.brivivan.android.pc.ui.market.wechatlist;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.EmotionListHttpHandler;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.base.widget.LoadGridView;
import com.brivivan.android.pc.ui.base.widget.OnLoadListener;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity;
import com.brivivan.db.EmotionDao;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EFragment
public class WeChatListFragment extends MyExProgressFragment implements OnLoadListener {
    @Inject
    WeChatListActivity activity;

    @ViewById(R.id.gridview)
    LoadGridView gridView;
    @Inject
    EmotionListHttpHandler httpHandler;

    @FragmentArg
    int listType;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener loadingListener;
    @Inject
    DisplayImageOptions displayOptions;

    @Inject
    EmotionDao emotionDao;

    @Inject
    LayoutInflater inflater;

    @Pref
    CommonPrefs_ prefs;
    WeChatListFragment$MyAdapter adapter;

    Logger logger = Logger.getLogger("WechatNewFragment");

    private WeChatListFragment$EventHandler eventHandler = new WeChatListFragment$EventHandler(this);
    private ArrayList<Emotion> emotions = new ArrayList<Emotion>();
    /**
     * Index of the next page to request. fetchPage increments it after each non-empty response, so
     * 0 is requested first, then 1, and so on.
     */
    int page = 0;
    private boolean firstLoad = true;
    private boolean reloading = false;

    /**
     * Set only by the network check in setupViews.
     */
    public boolean online = true;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_linear, null);
    }

    /**
     * Injection through the activity's object graph must come first, because the grid setup uses
     * imageLoader and the adapter reads inflater and the other injected fields.
     */
    @AfterViews
    final void setupViews() {
        ((WeChatListActivity) getActivity()).getObjectGraph().inject(this);
        gridView.setImageLoader(imageLoader);
        GridView gv = gridView.getGridView();
        gv.setNumColumns(3);
        gv.setVerticalSpacing(10);
        gv.setGravity(Gravity.CENTER);
        gv.setHorizontalSpacing(10);
        gv.setVerticalScrollBarEnabled(false);
        gv.setHorizontalScrollBarEnabled(false);
        logger.debug("init");

        if (EmotionListHttpHandler.isNetworkAvailable(getActivity())) {
            loadInitial();
            online = true;
        } else {
            online = false;
            showError(true);
        }

        // The adapter wraps the same list that mergeEmotions appends to, so notifyDataSetChanged
        // alone is enough to show new items.
        adapter = new WeChatListFragment$MyAdapter(this, emotions, (byte) 0);
        gv.setAdapter(adapter);
        gridView.setOnLoadListener(this);
    }

    private void loadInitial() {
        // A list that already holds items is shown as it is. An empty one restarts from page 0
        // behind the loading view.
        if (emotions.size() > 0) {
            showContent();
        } else {
            emotions.clear();
            page = 0;
            showLoading();
            fetchPage(page, true);
        }
    }

    /**
     * Any failure in the request, including a response without Data, becomes a null result, so
     * showResult takes its empty or error branch.
     */
    @Background
    void fetchPage(int index, boolean firstLoad) {
        EmotionListData ret = null;
        try {
            logger.debug("index:" + index);
            ret = httpHandler.loadPage(index, listType, firstLoad);
            if (ret.Data.Items.size() > 0) {
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        showResult(ret);
    }

    @UiThread
    public void showResult(EmotionListData ret) {
        gridView.resetLoading();
        // A null or empty result means the end of the list when items are already shown, for
        // example page 3 returning nothing after 60 items, which shows only the finished toast.
        // With nothing shown, it leads to the empty view when online and to the error view when
        // offline.
        if (ret == null || ret.Data.Items.isEmpty()) {
            if (emotions.size() > 0) {
                if (isAdded())
                    showToast(getString(R.string.tip_load_finished));
            } else {
                if (EmotionListHttpHandler.isNetworkAvailable(activity)) {
                    showEmpty(true);
                } else {
                    showError(true);
                }
            }
        } else {
            mergeEmotions(ret.Data.Items);
            adapter.notifyDataSetChanged();
            this.showContent();
        }
    }

    @Override
    public final void initStates() {
        // Same network check as setupViews, but it leaves online unchanged.
        if (EmotionListHttpHandler.isNetworkAvailable(activity)) {
            loadInitial();
        } else {
            showError(true);
        }
    }

    @UiThread
    public void showToast(String msg) {
        if (isAdded())
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void createFadeInAnimation() {
        if (!EmotionListHttpHandler.isNetworkAvailable(activity)) {
            showToast(getString(R.string.tip_http_error));
            gridView.resetLoading();
        } else {
            // Requests the current page, which fetchPage has already moved past the last non-empty
            // one, so repeated calls after the end keep asking for the same index.
            reloading = false;
            firstLoad = false;
            fetchPage(page, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so a ClearLockEvent refreshes the grid only while
        // the fragment is resumed.
        EventBusProvider.getBus().register(eventHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusProvider.getBus().unregister(eventHandler);
    }

    // Adds only the emotions whose Id is not in the list yet
    private void mergeEmotions(ArrayList<Emotion> items) {
        // Each incoming item is compared with every stored one, and a duplicate within one batch
        // is added once, because the first copy is already stored when the later one is checked.
        // For example, stored ids 1 and 2 with incoming 2 and 3 add only 3.
        for (Emotion emotion : items) {
            boolean flag = false;
            for (Emotion item : emotions) {
                if (emotion.Id == item.Id) {
                    flag = true;
                }
            }
            if (!flag)
                emotions.add(emotion);
        }
    }

}
