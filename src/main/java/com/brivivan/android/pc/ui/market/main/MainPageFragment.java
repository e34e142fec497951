/*
 * Shows one paged list of market apps under a banner head view. Each page is fetched from
 * MarketApi on a background thread and applied on the UI thread. loadData starts the cycle and
 * fetchData calls the API with pageIndex. onLoadResult then either replaces the list (page 1) or
 * appends to it, and advances pageIndex only after a non-empty success. Swipe refresh, load more,
 * bus events and a downloads content observer all feed back into loadData or into redraws, sharing
 * pageIndex, adapter, layoutManager and pendingPositions. The listeners are registered each time
 * the views are built and released in onDestroyView.
 */
package com.brivivan.android.pc.ui.market.main;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.AppsData;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.base.dialog.GuideDialog;
import com.brivivan.android.pc.ui.market.main.head.MainRecyclerHeadView;
import com.brivivan.android.pc.ui.market.main.head.MainRecyclerHeadView_;
import com.brivivan.android.pc.utils.ToastHelper;
import com.sch.rfview.AnimRFRecyclerView;
import com.sch.rfview.manager.AnimRFLinearLayoutManager;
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
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EFragment(R.layout.layout_main_page_fragment)
public class MainPageFragment extends BaseLazyLoadFragment {

    public Logger logger = Logger.getLogger(getClass().getSimpleName());

    /**
     * Passed to the head view and mapped in fetchData: 1 requests list type 1, and any other value
     * requests type 2.
     */
    @FragmentArg
    public int pageType;

    @ViewById(R.id.mRecyclerView)
    AnimRFRecyclerView recyclerView;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout; // 下拉刷新view
    @Inject
    MarketApi marketApi;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    ToastHelper toastHelper;
    @Pref
    CommonPrefs_ prefs;

    /**
     * The 1-based page to request next; swipe refresh resets it to 1 and each non-empty successful
     * load increments it.
     */
    int pageIndex = 1;
    private ObjectGraph objectGraph;

    MainRecyclerAdapter adapter;
    AnimRFLinearLayoutManager layoutManager;
    private MainRecyclerHeadView headView;
    /**
     * Stays true until the first loadData call, so the loading view shows only once; resetLoad
     * sets it back.
     */
    private boolean firstLoad = true;
    private ContentObserver downloadObserver;
    /**
     * Filled by the event handler, read by the content observer, and cleared whenever page 1 is
     * loaded or comes back empty.
     */
    HashSet<Integer> pendingPositions = new HashSet<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectGraph();
    }

    /**
     * Injection needs the host to be a MainActivity; if its object graph is not built yet,
     * initObjectGraph is called before graph.inject.
     */
    private void injectGraph() {
        MainActivity mainActivity = (MainActivity) getActivity();
        ObjectGraph graph = mainActivity.getObjectGraph();
        if (graph == null) {
            mainActivity.initObjectGraph();
            graph = mainActivity.getObjectGraph();
        }
        graph.inject(this);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_main_page_fragment, null);
    }

    /**
     * Runs once the views are bound. It builds the head view and adapter, attaches the list with a
     * footer, hooks swipe refresh and load more, and registers the bus handler and downloads
     * observer that onDestroyView releases.
     */
    @AfterViews
    final void loadIfVisible() {
        headView = MainRecyclerHeadView_.build(getContext());
        headView.init((MainActivity) getActivity(), pageType);
        adapter = new MainRecyclerAdapter(headView, getContext(), this);

        // The recycler's own pull-to-refresh is turned off; refreshing goes through
        // swipeRefreshLayout instead.
        recyclerView.setRefreshEnable(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new AnimRFLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        View footView = View.inflate(getActivity(), R.layout.layout_reload_anim_foot, null);
        recyclerView.addFootView(footView);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_blue));
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLoadDataListener(new MainPageFragment$1(this));
        EventBusProvider.getBus().register(eventHandler);
        // onDestroyView clears the observer, so the next view creation builds a fresh one here.
        if (downloadObserver == null) {
            downloadObserver = new MainPageFragment$3(this, new Handler());
        }
        // Passing true also delivers changes to URIs below the downloads URI.
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventHandler != null) {
            EventBusProvider.getBus().unregister(eventHandler);
        }
        unregisterObserver();
    }

    private void registerObserver() {
        if (downloadObserver == null) {
            downloadObserver = new MainPageFragment$3(this, new Handler());
        }
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    /**
     * childAt is an index among the layout manager's current children, not an adapter position.
     * Children that are not MainRecyclerItem are ignored. For a matching row, the stored
     * DownloadInfo for its package is looked up and handed to the row's state refresher, together
     * with the row's action button.
     */
    public final void refreshItem(int childAt) {
        View v = layoutManager.getChildAt(childAt);
        if (v != null && v instanceof MainRecyclerItem) {
            MainRecyclerItem t = (MainRecyclerItem) v;
            DownloadInfo info = t.downloadStorage.getByPackage(t.app.packageName);
            t.refreshDownloadState.queryDownloadState(t.app, t.actionButton, t.activity, info);
        }
    }

    private void unregisterObserver() {
        if (downloadObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    private MainPageFragment$EventHandler eventHandler = new MainPageFragment$EventHandler(this);

    /**
     * Shows the loading view again and reloads at the current pageIndex, which is left unchanged.
     */
    @Override
    public final void resetLoad() {
        firstLoad = true;
        loadData();
    }

    @Override
    public final void loadData() {
        if (firstLoad) {
            firstLoad = false;
            showLoading();
        }
        // Banners reload only with the first page, not on load more.
        if (pageIndex == 1) {
            headView.loadBanners();
        }
        fetchData();
    }

    /**
     * Any exception from the request or the log line is swallowed, so onLoadResult still runs; a
     * failed call leaves result null, which is handled as an error.
     */
    @Background
    void fetchData() {
        AppsResult result = null;
        try {
            int type = pageType == 1 ? 1 : 2;
            result = marketApi.getApksRecWithH5List2(type, pageIndex);
            logger.debug(type + " " + result.toString());
        } catch (Exception e) {
        }
        onLoadResult(result);
    }

    @UiThread
    public void onLoadResult(AppsResult result) {
        try {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            recyclerView.loadMoreComplate();
            // Code 0 marks success; any other code, or a null result, falls to the error branch.
            if (result != null && result.Code == 0) {
                AppsData appsData = result.Data;
                if (appsData != null && appsData.Items.size() > 0) {
                    if (pageIndex == 1) {
                        adapter.setApps(appsData.Items);
                        pendingPositions.clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        adapter.addApps(appsData.Items);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    // The guide dialog appears only while the showGuide preference is true and the
                    // device channel equals the literal channel name, ignoring case.
                    // showGuideDialog then stores false, so the dialog is not shown again.
                    boolean status = prefs.showGuide().get();
                    if (status && deviceHelper.getChannel(getActivity()).equalsIgnoreCase("Googleplay")) {
                        showGuideDialog();
                    }
                    // pageIndex advances only here, so a failed or empty load retries the same
                    // page next time.
                    pageIndex++;
                    showContent();
                } else {
                    if (pageIndex == 1) {
                        pendingPositions.clear();
                        adapter.clearApps();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        // An empty later page with rows already shown only toasts and returns,
                        // keeping the existing list on screen; with no rows the empty view is
                        // shown.
                        if (!isListEmpty()) {
                            toastHelper.showShort(R.string.no_more_data);
                            return;
                        }
                    }
                    showEmpty(true);
                }
            } else {
                // The error view replaces the content only when nothing is listed; otherwise a
                // toast distinguishes a network error from no connection.
                if (isListEmpty()) {
                    showError(true);
                } else {
                    if (NetWorkHelper.isNetworkConnected(marketApi.context)) {
                        toastHelper.showShort(getString(R.string.network_error));
                    } else {
                        toastHelper.showShort(R.string.network_disconnect);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Treats a missing adapter or apps list as empty, so calls made before the views are built do
     * not throw.
     */
    private boolean isListEmpty() {
        return adapter == null || adapter.getApps() == null || adapter.getApps().size() <= 0;
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new MainPageFragment$2(this);

    @UiThread
    public void showGuideDialog() {
        GuideDialog guideDialog = new GuideDialog(getActivity());
        guideDialog.show();
        prefs.showGuide().put(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @UiThread
    public void showToast(String message) {
        // isAdded guards against a detached fragment, where getActivity would return null.
        if (isAdded()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void notifyDataChanged() {
        try {
            // adapter is null until loadIfVisible runs. The try also absorbs failures from a bus
            // event that arrives after the views are torn down.
            if (adapter != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
