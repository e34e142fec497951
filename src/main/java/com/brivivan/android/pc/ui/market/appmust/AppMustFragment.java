/*
 * Fragment that pages through a feed of apps into a LoadMoreListView and keeps its rows in step
 * with downloads and network changes. loadPage fetches pages off the main thread and hands each
 * FeedList to showResult on the UI thread. showResult appends to the shared AppMust AppsStorage,
 * whose position field holds the next request offset. When a load-more happens offline, the empty
 * text stays up until the connectivity receiver sees a network and updateEmptyView retries.
 * Between onResume and onPause the fragment listens to the event bus, a download content observer
 * and a connectivity broadcast.
 */
package com.brivivan.android.pc.ui.market.appmust;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.FeedsHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.FeedList;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.squareup.otto.Subscribe;
import com.garlator.downloads.Downloads;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class AppMustFragment extends MyExProgressFragment implements LoadMoreListView.OnLoadMoreListener {
    Logger logger = Logger.getLogger("AppMustFragment");

    @Inject
    MainActivity activity;
    @Inject
    FeedsHttpHandler feedsHandler;
    @Inject
    @Named("AppMust")
    AppsStorage appsStorage;
    @Inject
    AppMustAdapter adapter;
    @ViewById(android.R.id.list)
    LoadMoreListView listView;
    @ViewById(R.id.tvNetError)
    TextView emptyView;
    @Inject
    ImageLoader imageLoader;

    /**
     * Set only in init, so a fragment that started offline keeps this false and retryIfOffline
     * keeps calling initStates.
     */
    public boolean networkAvailable = true;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;


    /** The list and its empty text: the fragment's content. */
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ap_ranklist_fragment, null);
    }

    @AfterViews
    final void init() {
        ((MainActivity) getActivity()).getObjectGraph().inject(this);
        if (FeedsHttpHandler.isNetworkAvailable(getActivity())) {
            refresh(false);
            networkAvailable = true;
        } else {
            networkAvailable = false;
            showError(true);
        }
        listView.setAdapter(adapter);
        // Image loading continues during slow scrolls but pauses while the list flings.
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
    }

    @Background
    void loadPage(int position, boolean isAutoRetry) {
        try {
            FeedList feedList = feedsHandler.loadFeeds(3, position);
            // A null or failed page leaves the offset alone, so the next load requests the same
            // offset again.
            if (feedList != null) {
                // the next request starts 20 items further
                appsStorage.position = appsStorage.position + 20;
            }
            // A null result still arrives as error type 0, and any exception becomes type 1;
            // showResult uses the type only to choose the toast text.
            showResult(feedList, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            showResult(null, 1);
        }
    }

    /**
     * Copies the app out of each feed entry in order, and empty data gives an empty list.
     * feedList.data must not be null.
     */
    private static ArrayList<App> extractApps(FeedList feedList) {
        ArrayList<App> apps = new ArrayList<App>();
        if (feedList.data.size() > 0) {
            for (int i = 0; i < feedList.data.size(); i++) {
                apps.add(feedList.data.get(i).app);
            }
        }
        return apps;
    }

    @UiThread
    public void showToast(String message) {
        if (isAdded()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void showResult(FeedList feedList, int errorType) {
        listView.onLoadMoreComplete();
        if (feedList == null) {
            // With rows already shown, a failure only raises a toast and keeps the list. With no
            // rows, the view switches to the empty state when online or to the error state when
            // offline.
            if (appsStorage.apps.size() > 0) {
                // getString needs the fragment to be attached, hence this check before it.
                if (!isAdded()) {
                    return;
                }
                if (errorType == 0) {
                    showToast(getString(2131492943));
                } else {
                    showToast(getString(2131492939));
                }
            } else {
                if (FeedsHttpHandler.isNetworkAvailable(activity)) {
                    showEmpty(true);
                } else {
                    showError(true);
                }
            }
        } else {
            ArrayList<App> apps = extractApps(feedList);
            // Appends rather than replaces, so the list grows by one page per successful load.
            appsStorage.apps.addAll(apps);
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    private void refresh(boolean isAutoRetry) {
        // Apps kept in the shared storage from an earlier view are reused without a request. Only
        // an empty store is cleared and reloaded from its current position.
        if (appsStorage.apps.size() > 0) {
            showContent();
        } else {
            appsStorage.clear();
            showProgress();
            loadPage(appsStorage.position, isAutoRetry);
        }
        listView.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // Offline, the empty text is shown, and updateEmptyView finds the network still down, so
        // the text normally stays visible until the connectivity receiver calls updateEmptyView
        // again.
        if (!FeedsHttpHandler.isNetworkAvailable(activity)) {
            emptyView.setVisibility(View.VISIBLE);
            updateEmptyView();
        } else {
            loadPage(appsStorage.position, false);
        }
    }

    @Override
    public final void initStates() {
        // Reloads when online, otherwise shows the error view
        if (FeedsHttpHandler.isNetworkAvailable(activity)) {
            refresh(true);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            listView.onLoadMoreComplete();
            showError(true);
        }
    }

    public final void updateEmptyView() {
        // Acts only while the empty text is visible, which onLoadMore sets when a page could not
        // be requested offline; that visibility marks a pending load to resume.
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            if (FeedsHttpHandler.isNetworkAvailable(activity)) {
                emptyView.setVisibility(View.INVISIBLE);
                onLoadMore();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, filter);
    }

    public final void retryIfOffline() {
        if (!networkAvailable) {
            initStates();
        }
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            // Only an available active network triggers updateEmptyView. A lost connection is
            // ignored here because onLoadMore handles the offline case itself.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 获取手机的连接服务管理器，这里是连接管理器类
                connectivityManager = (ConnectivityManager) getActivity()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    String name = networkInfo.getTypeName();
                    logger.debug("ConnectUpdateReceiver-info.name：" + name);
                    updateEmptyView();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and released in onPause, so each resume registers them once.
        EventBusProvider.getBus().register(eventHandler);
        // Bus events are not received while paused, so the adapter is refreshed here to pick up
        // installs or downloads that finished meanwhile.
        refreshAdapter();
        registerDownloadObserver();
        registerConnectivityReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterDownloadObserver();
        // Wrapped because unregistering a receiver that was never registered throws.
        try {
            getActivity().unregisterReceiver(connectivityReceiver);
            EventBusProvider.getBus().unregister(eventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            emptyView.setVisibility(View.INVISIBLE);
            listView.onLoadMoreComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered with the bus as a whole, so its Subscribe methods get events only between
     * onResume and onPause.
     */
    public class EventHandler {
        @Subscribe
        public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
            adapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).refreshTabs();
        }

        @Subscribe
        public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
            refreshAdapter();
        }

        @Subscribe
        public void onDownloadRunningEvent(DownloadRunningEvent event) {
            String name = event.getDownloadName();
            // Null or empty names are skipped. The HashSet keeps each id once, however many
            // running events arrive for it.
            if (!TextUtils.isEmpty(name) && name.contains("appmust")) {
                int downloadId = event.getDownloadId();
                downloadingIds.add(downloadId);
            }
        }
    }

    private EventHandler eventHandler = new EventHandler();

    @UiThread
    public void refreshAdapter() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled by onDownloadRunningEvent and read by DownloadChangeObserver on each download change.
     */
    HashSet<Integer> downloadingIds = new HashSet<Integer>();

    class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            Iterator iterator = downloadingIds.iterator();
            while (true) {
                int id;
                if (!iterator.hasNext()) {
                    return;
                }
                id = (Integer) iterator.next();
                refreshItem(id);
            }
        }
    }

    private DownloadChangeObserver downloadObserver;

    private void registerDownloadObserver() {
        if (downloadObserver == null) {
            // Created once and reused, so onPause removes the same instance that onResume
            // registered. The Handler binds to the thread that calls onResume, so onChange is
            // delivered there.
            downloadObserver = new DownloadChangeObserver(new Handler());
        }
        activity.getContentResolver().registerContentObserver(
                Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    private void unregisterDownloadObserver() {
        activity.getContentResolver().unregisterContentObserver(downloadObserver);
    }

    private void refreshItem(int id) {
        // The id is used as an adapter position; subtracting the first visible position gives the
        // child index. For example, id 7 with first visible position 5 gives child 2.
        int visiblePosition = id
                - listView.getFirstVisiblePosition();
        // Negative indexes are skipped. An index past the last child makes getChildAt return null,
        // which the instanceof test rejects.
        if (visiblePosition >= 0) {
            View view = listView.getChildAt(visiblePosition);
            if (view instanceof AppMustItem) {
                AppMustItem item = (AppMustItem) view;
                item.loadDownloadInfo();
            }
        }
    }

}
