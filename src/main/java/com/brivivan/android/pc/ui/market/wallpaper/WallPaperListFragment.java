/*
 * Shows a paged grid of wallpaper thumbnails fetched from EmotionApi and sorted by the sort
 * argument. Pull-to-refresh, load-more, loadData, initStates and network-change events all end in
 * fetchPage(page), which requests one page and passes the result to showPage. showPage merges new
 * items into papers, skipping ids already present, and updates the adapter. papers and the page
 * counter are shared by all of these paths and by the adapter. initViews has to run first, because
 * it fills the injected fields from the activity's object graph and registers the event handler
 * that onDestroy unregisters.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.WallPaper;
import com.brivivan.android.pc.storage.beans.WallPaperListData;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.base.ptr.TuiHeader;
import com.brivivan.android.pc.ui.base.widget.LoadMoreGridView;
import com.brivivan.android.pc.ui.base.widget.LoadMoreGridView$OnLoadMoreListener;
import com.brivivan.android.pc.ui.base.widget.WallPaperImageView;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EFragment
public class WallPaperListFragment extends BaseLazyLoadFragment {
    public Logger logger = Logger.getLogger("WallPaperFragment");

    @Inject
    WallPaperListActivity activity;
    @Inject
    EmotionApi emotionApi;
    @Inject
    ImageLoader imageLoader;
    @Inject
    PauseOnScrollListener pauseOnScrollListener;
    @Inject
    @Named("wallpaper")
    DisplayImageOptions displayOptions;
    @Inject
    LayoutInflater layoutInflater;
    @Pref
    CommonPrefs_ prefs;

    @ViewById(R.id.ptrGridView)
    LoadMoreGridView gridView;
    @ViewById
    TextView emptyView;
    @ViewById
    PtrClassicFrameLayout ptrLayout;

    /**
     * Passed to the API and to the detail screen; the value comes from the "sort" fragment
     * argument and is 0 when that argument is absent.
     */
    @FragmentArg
    int sort;
    MyAdapter adapter;

    /**
     * Registered with the bus in initViews and unregistered in onDestroy, so connectivity events
     * reach this fragment only between those two calls.
     */
    private EventHandler eventHandler = new EventHandler(this);

    ArrayList<WallPaper> papers = new ArrayList<WallPaper>();
    /**
     * Index of the next page to request. fetchPage advances it only when a page returns items, so
     * after pages 0 and 1 each return items it is 2, and an empty page 2 leaves it at 2.
     */
    int page = 0;
    /**
     * Set to true after a load starts and to false when loadData finds no network; nothing in this
     * class reads it.
     */
    public boolean pendingLoad = true;

    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_wallpaper_list, null);
    }

    @AfterViews
    final void initViews() {
        ((WallPaperListActivity) getActivity()).getObjectGraph().inject(this);

        gridView.setOnScrollListener(pauseOnScrollListener);
        adapter = new MyAdapter();
        gridView.setAdapter(adapter);

        EventBusProvider.getBus().register(eventHandler);

        gridView.setOnLoadMoreListener(new LoadMoreGridView$OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                checkNetworkAndLoad();
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Without a network, refreshComplete is called right away so the pull header does
                // not stay open, and the current list is kept.
                if (!NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
                    frame.refreshComplete();
                    showToast(activity.getResources().getString(R.string.emotion_toast_no_network));
                } else {
                    // The list is cleared and page reset to 0 before the fetch, so the reply
                    // replaces the old items instead of merging with them.
                    papers.clear();
                    adapter.notifyDataSetChanged();
                    page = 0;
                    fetchPage(page);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        TuiHeader header = new TuiHeader(getActivity());
        ptrLayout.addPtrUIHandler(header);
        ptrLayout.setHeaderView(header);
    }

    @Override
    public final void loadData() {
        if (NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
            refreshList();
            pendingLoad = true;
        } else {
            pendingLoad = false;
            showNoNetwork(true);
        }
    }

    void refreshList() {
        // Existing items are kept as they are; page 0 is fetched only when the list is empty.
        if (papers.size() > 0) {
            showContent();
        } else {
            papers.clear();
            page = 0;
            showLoading(false);
            fetchPage(page);
        }
    }

    @Override
    public final void initStates() {
        if (NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
            refreshList();
        } else {
            showToast(activity.getResources().getString(R.string.emotion_toast_no_network));
            showNoNetwork(true);
        }
    }

    @Background
    void fetchPage(int page) {
        WallPaperListData data = null;
        try {
            data = emotionApi.doLoadWallPaperList(page, sort);
            if (data.Data.Items.size() > 0) {
                this.page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        showPage(data);
    }

    void checkNetworkAndLoad() {
        if (!NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
            // emptyView acts as the no-network notice here, and resetLoading lets a later scroll
            // trigger load-more again.
            emptyView.setVisibility(View.VISIBLE);
            gridView.resetLoading();
        } else {
            emptyView.setVisibility(View.GONE);
            fetchPage(page);
        }
    }

    @UiThread
    public void showPage(WallPaperListData data) {
        // Both the load-more and pull indicators are cleared before the result is examined, so
        // they stop whether or not the load succeeded.
        gridView.resetLoading();
        ptrLayout.refreshComplete();
        // Code 0 means success. A successful but empty page only shows a failure toast and leaves
        // the list unchanged.
        if (data != null && data.Code == 0) {
            if (data.Data.Items.isEmpty()) {
                showToast(activity.getString(R.string.emotion_toast_load_failure));
            } else {
                mergePapers(data.Data.Items);
                adapter.notifyDataSetChanged();
                showContent();
            }
        } else {
            // On failure, a list that already shows items gets a toast. An empty list gets a full
            // error state, chosen by whether a network is available.
            if (papers.size() > 0) {
                showToast(activity.getString(R.string.emotion_toast_load_failure));
            } else {
                if (NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
                    showLoadError(true);
                } else {
                    showNoNetwork(true);
                }
            }
        }
    }

    @UiThread
    public void showToast(String msg) {
        // The isAdded check skips the toast when a posted call runs after the fragment has been
        // detached.
        if (isAdded()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads papers directly, so any change to papers must be followed by notifyDataSetChanged on
     * the UI thread.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getPaper(position);
        }

        private WallPaper getPaper(int position) {
            return papers.get(position);
        }

        @Override
        public int getCount() {
            return papers.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the row position, not the PaperId.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and given a ViewHolder, and recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.listitem_wallpaper, parent, false);
                holder = new ViewHolder();
                holder.image = (WallPaperImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WallPaper paper = getPaper(position);
            imageLoader.displayImage(paper.Thumb, holder.image, displayOptions);
            // The click listener is set again on every bind, so a recycled view opens its current
            // position. It passes the whole list, the next page index and the sort to the detail
            // screen.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WallPaperShowActivity_.createIntent(WallPaperListFragment.this.activity)
                            .extraPosition(position)
                            .extraSort(sort)
                            .wallPapers(papers)
                            .pageIndex(page)
                            .start();
                }
            });
            return convertView;
        }
    }

    // Adds only the papers whose id is not already in the list.
    private void mergePapers(ArrayList<WallPaper> items) {
        // Each new item is checked against the growing list. With ids [1,2] present and items
        // [2,3,3], only the first 3 is added.
        for (WallPaper paper : items) {
            boolean find = false;
            for (WallPaper wallPaper : papers) {
                if (paper.PaperId == wallPaper.PaperId) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                papers.add(paper);
            }
        }
    }

    /**
     * Static class holding an explicit fragment reference, which serves as the bus subscriber.
     */
    public static class EventHandler {
        final WallPaperListFragment fragment;

        public EventHandler(WallPaperListFragment fragment) {
            this.fragment = fragment;
        }

        @Subscribe
        public void onConnectChangeEvent(ConnectChangeEvent event) {
            NetworkInfo networkInfo = event.getNetworkInfo();
            // Only regained connectivity triggers work; a lost connection is ignored.
            if (networkInfo != null && networkInfo.isAvailable()) {
                // 有网络
                if (fragment.emptyView.getVisibility() == View.VISIBLE) {
                    // 无结果页触发
                    fragment.checkNetworkAndLoad();
                } else {
                    fragment.refreshList();
                    fragment.pendingLoad = true;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.getBus().unregister(eventHandler);
    }

    /**
     * Caches the image view of a row so getView does not repeat findViewById when a view is
     * reused.
     */
    static class ViewHolder {
        WallPaperImageView image;
    }
}
