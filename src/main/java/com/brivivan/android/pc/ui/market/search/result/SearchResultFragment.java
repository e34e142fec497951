/*
 * Shows paged app search results for the host SearchActivity's query and keeps each row's download
 * button in step with its download. onCreate injects the API and helpers from the activity's
 * object graph, and loadIfVisible later sets up the list, refresh handling, a bus subscriber and a
 * download content observer. A pull-to-refresh or search resets paging and calls loadData.
 * loadData then calls requestData, which fetches a page off the UI thread, and handleResult
 * replaces or appends rows on the UI thread. Bus events record affected row positions in
 * pendingPositions, and the observer redraws the visible ones whenever the download provider
 * changes; onDestroyView undoes both registrations.
 */
package com.brivivan.android.pc.ui.market.search.result;

import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppsData;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.search.SearchActivity;
import com.brivivan.android.pc.utils.ToastHelper;
import com.sch.rfview.AnimRFRecyclerView;
import com.sch.rfview.manager.AnimRFLinearLayoutManager;
import com.squareup.otto.Subscribe;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import java.util.HashSet;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class SearchResultFragment extends BaseLazyLoadFragment {
    public static Logger logger = Logger.getLogger("SearchResultFragment");

    @ViewById(R.id.recyclerView)
    AnimRFRecyclerView recyclerView;

    @Inject
    MarketApi marketApi;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    ToastHelper toastHelper;
    @FragmentArg
    String from;
    SearchResultAdapter adapter;

    @ViewById
    SwipeRefreshLayout refreshLayout;
    private String keyword;
    /**
     * Next page to request. It is set to 1 by a refresh and incremented only after a non-empty
     * successful page.
     */
    int page = 1;
    /**
     * True until the first loadData call after creation or reload, so the full loading view
     * appears only then and not on every load-more.
     */
    private boolean firstLoad = true;
    AnimRFLinearLayoutManager layoutManager;
    SearchResultAdapter resultAdapter;
    private EventHandler eventHandler = new EventHandler(this);
    /**
     * Resetting page to 1 before loading makes handleResult replace the list rather than append to
     * it.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadData();
        }
    };

    /**
     * Assigned in injectGraph. The cast there throws ClassCastException if the fragment is hosted
     * by any other activity.
     */
    SearchActivity searchActivity;

    /**
     * Adapter positions of rows with download activity. As a set it ignores duplicate events, and
     * it is emptied whenever page 1 replaces the rows, because old positions no longer match.
     */
    HashSet<Integer> pendingPositions = new HashSet<Integer>();
    private ContentObserver downloadObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectGraph();
    }

    /**
     * Creates the observer at most once per registration cycle and listens to the downloads URI
     * and all its descendants. The Handler binds to the calling thread's looper, which here is the
     * UI thread, so onChange can touch views.
     */
    private void registerObserver() {
        if (downloadObserver == null) {
            downloadObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    if (layoutManager != null) {
                        int firstVisibilePosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        logger.debug("--------------------------first " + firstVisibilePosition + " last " + lastVisiblePosition + "--------------------");
                        for (Integer pos : pendingPositions) {
                            // Each stored position is shifted by one before it is compared with
                            // the layout range. For example, pos 4 gives target 5, and with
                            // visible rows 3 to 8 that calls refreshItem(2), the third attached
                            // child.
                            int target = pos + 1;
                            if (firstVisibilePosition <= target && target <= lastVisiblePosition) {
                                refreshItem(target - firstVisibilePosition);

                            }
                        }
                    }
                }
            };
        }
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true,
                this.downloadObserver);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.search_result_fragment, null);
    }

    /**
     * Runs once the views are bound. The list's own refresh is disabled so the SwipeRefreshLayout
     * handles pulls, while the list's load-more callback fetches the current page.
     */
    @AfterViews
    final void loadIfVisible() {
        adapter = new SearchResultAdapter(getContext(), from);
        recyclerView.setRefreshEnable(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new AnimRFLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        View footerView = View.inflate(getActivity(), R.layout.update_footer_view, null);
        recyclerView.addFootView(footerView);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLoadDataListener(new AnimRFRecyclerView.LoadDataListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                logger.debug("onLoadMore");
                loadData();
            }
        });
        // Both the bus registration and the observer are undone in onDestroyView, which keeps them
        // balanced each time the view is recreated.
        EventBusProvider.getBus().register(eventHandler);

        registerObserver();
    }

    /**
     * If the activity has not built its graph yet, it is built on demand, so marketApi,
     * deviceHelper and toastHelper are set before any load can use them.
     */
    private void injectGraph() {
        searchActivity = (SearchActivity) getActivity();
        ObjectGraph appGraph = searchActivity.getObjectGraph();
        if (appGraph == null) {
            searchActivity.initGraph();
            appGraph = searchActivity.getObjectGraph();
        }
        appGraph.inject(this);
    }

    /**
     * The keyword is stored, but loadData overwrites it with searchActivity.query, so the
     * activity's query is what gets sent. Posting defers the spinner and refresh to the view's
     * queue on the UI thread.
     */
    public final void search(final String keyword) {
        this.keyword = keyword;
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });
    }

    /**
     * Shows the loading view again but keeps the current page number.
     */
    public final void reload() {
        firstLoad = true;
        loadData();
    }

    @Override
    public final void loadData() {
        keyword = searchActivity.query;
        // An empty or null query sends no request.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (firstLoad) {
            firstLoad = false;
            showLoadingView();
        }
        requestData();
    }

    /**
     * Nulling the field lets a later registerObserver build and register a new observer.
     */
    private void unregisterObserver() {
        if (downloadObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(
                    this.downloadObserver);
            this.downloadObserver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        createNetworkFilter();
    }

    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;

    private static void createNetworkFilter() {
        IntentFilter mNetworkFilter = new IntentFilter();
        mNetworkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventHandler != null) {
            EventBusProvider.getBus().unregister(eventHandler);
        }
        unregisterObserver();
    }

    /**
     * Any exception from the API leaves result null, so handleResult takes its failure branch.
     */
    @Background
    protected void requestData() {
        AppsResult result = null;
        try {
            result = marketApi.searchApps(keyword, page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleResult(result);
    }

    /**
     * With a successful non-empty page, page 1 replaces rows, scrolls to the top and sets page to
     * 2, while later pages append. An empty page 1 clears everything and shows the search error
     * text, and an empty later page only toasts if rows exist. A failed call toasts offline or
     * failure, keeping existing rows when there are any. Any exception inside lands in the catch
     * and shows the error view.
     */
    @UiThread
    public void handleResult(AppsResult result) {
        try {
            // Stops the pull spinner and the load-more footer on every outcome, so neither stays
            // stuck after a failure.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            recyclerView.loadMoreComplate();
            searchActivity.searchDone = false;
            if (result != null && result.Code == 0) {
                AppsData appsData = result.Data;
                if (appsData != null && appsData.Items.size() > 0) {
                    if (page == 1) {
                        adapter.setItems(appsData.Items);
                        pendingPositions.clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        adapter.appendItems(appsData.Items);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    ++page;
                    showContentView();
                } else {
                    if (page == 1) {
                        pendingPositions.clear();
                        adapter.clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        showError();
                    } else {
                        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                            showContentView();
                            toastHelper.showShort(R.string.no_more_data);
                        } else {
                            showEmptyView(true);
                        }
                    }
                }
            } else {
                if (!NetWorkHelper.isNetworkAvailable(marketApi.context)) {
                    toastHelper.showShort(R.string.not_connect_internet);
                    if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                        showContentView();
                    } else {
                        showErrorView(true);
                    }
                } else {
                    if (adapter.getItems().size() > 0) {
                        toastHelper.showShort(getString(R.string.string_opton_failed));
                    } else {
                        showErrorView(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Linear scan matching by package name only.
     */
    private boolean containsApp(App app) {
        for (App updateApp : adapter.getItems()) {
            if (app.packageName.equals(updateApp.packageName)) {
                return true;
            }
        }
        return false;
    }


    private void showError() {
        showEmptyView(false);
        setEmptyText(searchActivity.getResources().getString(R.string.search_load_other));
    }

    /**
     * Skips the refresh until loadIfVisible has created the adapter, and swallows any exception
     * from the view.
     */
    @UiThread
    public void notifyDataChanged() {
        try {
            if (adapter != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * index is a child index counted from the first visible row, not an adapter position. Only
     * SearchResultItem children are updated, by looking up their DownloadInfo by package and
     * re-querying the button state.
     */
    public final void refreshItem(int index) {
        View subView = layoutManager.getChildAt(index);
        if (subView != null && subView instanceof SearchResultItem) {
            SearchResultItem item = (SearchResultItem) subView;
            DownloadInfo downloadInfo = item.downloadStorage.getByPackage(item.app.packageName);
            item.refreshDownloadState.queryDownloadState(item.app, item.actionButton, item.searchActivity, downloadInfo);
        }

    }

    /**
     * Holds a strong reference to the fragment for as long as it stays registered on the bus.
     */
    public static class EventHandler {
        final SearchResultFragment fragment;

        public EventHandler(SearchResultFragment fragment) {
            this.fragment = fragment;
        }

        @Subscribe
        public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
            fragment.notifyDataChanged();
        }

        @Subscribe
        public void onDownloadToInstallEvent(DownloadToInstallEvent event) {
            fragment.notifyDataChanged();
        }

        /**
         * Only downloads whose name contains "search" are tracked, and the event's download id is
         * stored as the row position.
         */
        @Subscribe
        public void onDownloadRunningEvent(DownloadRunningEvent event) {
            String from = event.getDownloadName();
            if (!TextUtils.isEmpty(from) && from.contains("search")) {
                int pos = event.getDownloadId();
                logger.debug("add index by pos " + pos);
                fragment.pendingPositions.add(pos);
            }
        }

        /**
         * Maps the download's identity to an adapter position by package name. Packages not in the
         * list yield null and are ignored.
         */
        @Subscribe
        public void onDownloadToTaskEvent(DownloadToTaskEvent event) {
            DownloadInfo info = event.getDownloadInfo();
            if (info != null) {
                String pkgName = info.identity;
                Integer pos = fragment.adapter.findPosition(pkgName);
                if (pos != null) {
                    logger.debug("add index by pkg " + pos);
                    fragment.pendingPositions.add(pos);
                }
            }
        }

        @Subscribe
        public void onConnectChangeEvent(ConnectChangeEvent event) {
            NetworkInfo info = event.getNetworkInfo();
            if (info != null) {
                info.isAvailable();
            }
        }
    }

}
