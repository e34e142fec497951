/*
 * Shows a paged list of apps for one category. loadIfVisible wires the recycler, footer,
 * pull-to-refresh, load-more, event bus and downloads observer once views exist. loadData requests
 * the current page on a background thread, and onAppsLoaded handles the result on the UI thread.
 * Page 1 replaces the list, later pages append, and only a non-empty success advances the page.
 * Download progress flows from the event handler, which fills pendingIndices, to the content
 * observer, which refreshes those rows if visible.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppsData;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;
import com.sch.rfview.AnimRFRecyclerView;
import com.sch.rfview.manager.AnimRFLinearLayoutManager;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import java.util.ArrayList;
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
public class AppListFragment extends BaseLazyLoadFragment
{
    /**
     * Static so the listener classes can log through it.
     */
    public static Logger logger = Logger.getLogger("AppListFragment");

    @ViewById
    AnimRFRecyclerView recyclerView;
    @FragmentArg
    String categoryName;
    AppListAdapter adapter;
    @Inject
    MarketApi marketApi;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    ToastHelper toastHelper;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManager;
    private ContentObserver contentObserver;
    /**
     * Lets loadData show the loading view only on the first load after initStates.
     */
    private boolean firstLoad;
    /**
     * Row positions with download activity; cleared whenever page 1 reloads, because positions
     * from the old list no longer apply.
     */
    HashSet<Integer> pendingIndices;
    /**
     * Next page to request, starting at 1; pull-to-refresh resets it.
     */
    int page;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    private AppListFragment$EventHandler eventHandler;

    public AppListFragment()
    {
        firstLoad = true;
        pendingIndices = new HashSet<Integer>();
        page = 1;
        refreshListener = new AppListFragment$2(this);
        eventHandler = new AppListFragment$EventHandler(this);
    }

    @Override
    public final View createView(LayoutInflater layoutinflater)
    {
        return layoutinflater.inflate(R.layout.fragment_app_list, null);
    }

    private void injectDependencies()
    {
        // The host must be an AppListActivity or the cast throws; its object graph is built on
        // first use.
        AppListActivity applistactivity = (AppListActivity)getActivity();
        ObjectGraph objectgraph = applistactivity.getObjectGraph();
        if (objectgraph == null)
        {
            applistactivity.initObjectGraph();
            objectgraph = applistactivity.getObjectGraph();
        }
        objectgraph.inject(this);
    }

    @Background(id = "id")
    void fetchApps()
    {
        AppsResult appsresult = null;
        try
        {
            // page is read on the background thread. Any exception leaves the result null, which
            // onAppsLoaded handles as a failure.
            appsresult = marketApi.getCategoryTagApkList2(categoryName, page);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        onAppsLoaded(appsresult);
    }

    @UiThread
    void onAppsLoaded(AppsResult appsresult)
    {
        try
        {
            // The refresh spinner and load-more footer are stopped whatever the outcome.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            recyclerView.loadMoreComplate();
            // Only Code 0 counts as success. On failure an empty list shows the error view;
            // otherwise a toast says server error when the network is up and network error when it
            // is not.
            if (appsresult != null && appsresult.Code == 0)
            {
                AppsData appsdata = appsresult.Data;
                if (appsdata != null && appsdata.Items.size() > 0)
                {
                    // Page 1 empties the old list object and adopts the response's Items list as
                    // the adapter's list.
                    if (page == 1)
                    {
                        if (adapter.apps != null)
                            adapter.apps.clear();
                        adapter.apps = appsdata.Items;
                        recyclerView.getAdapter().notifyDataSetChanged();
                        pendingIndices.clear();
                    } else
                    {
                        if (adapter.apps == null)
                            adapter.apps = new ArrayList<App>();
                        adapter.apps.addAll(appsdata.Items);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    // Example: page 1 returns 20 items, page becomes 2, and the next load-more
                    // asks for page 2.
                    page = page + 1;
                    showContent();
                } else
                {
                    // An empty result on page 1 clears rows and shows the empty view. On a later
                    // page with rows present it only toasts and returns, so page does not advance.
                    if (page == 1)
                    {
                        pendingIndices.clear();
                        if (adapter.apps != null)
                            adapter.apps.clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else
                    if (!isListEmpty())
                    {
                        toastHelper.showShort(R.string.cannot_load_more);
                        return;
                    }
                    showEmpty(true);
                }
            } else
            if (isListEmpty())
                showError(true);
            else
            if (NetWorkHelper.isNetworkAvailable(marketApi.context))
                toastHelper.showShort(R.string.server_error);
            else
                toastHelper.showShort(R.string.network_error);
        }
        catch (Exception exception) { }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Injection happens here, so marketApi and the helpers are set before views and loading.
        AppListActivity applistactivity = (AppListActivity)getActivity();
        ObjectGraph objectgraph = applistactivity.getObjectGraph();
        if (objectgraph == null)
        {
            applistactivity.initObjectGraph();
            objectgraph = applistactivity.getObjectGraph();
        }
        objectgraph.inject(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Undoes the bus and observer registrations made in loadIfVisible, so each view creation
        // is paired with one teardown.
        if (eventHandler != null)
            EventBusProvider.getBus().unregister(eventHandler);
        try
        {
            if (contentObserver != null)
            {
                getActivity().getContentResolver().unregisterContentObserver(contentObserver);
                contentObserver = null;
            }
        }
        catch (Exception exception) { }
    }

    @UiThread
    public void showToast(String message)
    {
        // Skips the toast once the fragment is detached, when getActivity would be null.
        if (isAdded())
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @AfterViews
    final void loadIfVisible()
    {
        // The category name from the fragment argument becomes the category every row is bound
        // with.
        adapter = new AppListAdapter(getContext(), categoryName);
        // The recycler's own refresh is turned off; pull-to-refresh goes through
        // swipeRefreshLayout, and the recycler only loads more.
        recyclerView.setRefreshEnable(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new AnimRFLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addFootView(android.view.View.inflate(getActivity(), R.layout.load_more_view, null));
        swipeRefreshLayout.setColorSchemeColors(new int[] {
            getResources().getColor(R.color.main_color)
        });
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLoadDataListener(new AppListFragment$1(this));
        // Registration happens after the adapter and layoutManager exist, because the handlers and
        // observer use them.
        EventBusProvider.getBus().register(eventHandler);
        registerObserver();
    }

    @Override
    public void initStates()
    {
        // Resetting firstLoad makes the next load show the loading view again.
        firstLoad = true;
        loadData();
    }

    @Override
    public final void loadData()
    {
        // Example: the first call shows loading then fetches; later calls, from scrolling or
        // refresh, fetch without it.
        if (firstLoad)
        {
            firstLoad = false;
            showLoading();
        }
        fetchApps();
    }

    @UiThread
    public void notifyDataChanged()
    {
        try
        {
            // Nothing happens until loadIfVisible has created the adapter.
            if (adapter != null)
                recyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void registerObserver()
    {
        try
        {
            // One observer is created and reused; true also reports changes to rows under the
            // downloads URI.
            if (contentObserver == null)
                contentObserver = new AppListFragment$3(this, new Handler());
            getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, contentObserver);
            return;
        }
        catch (Exception exception) { }
    }

    public final void refreshItem(int i)
    {
        // getChildAt counts attached child views, not adapter positions, so i is an offset from
        // the first visible row, with one added on top. Children that are not app rows are
        // skipped.
        View view = layoutManager.getChildAt(i + 1);
        if (view instanceof AppListViewItem)
        {
            AppListViewItem applistviewitem = (AppListViewItem)view;
            logger.debug((new StringBuilder("index ")).append(i).append(" app ").append(applistviewitem.app.title).append(" mLinearLayoutManager").toString());
            applistviewitem.loadDownloadInfo();
        }
    }

    private boolean isListEmpty()
    {
        // A missing adapter, a null list and zero rows all count as empty.
        return adapter == null || adapter.apps == null || adapter.apps.size() <= 0;
    }

    private void unregisterObserver()
    {
        try
        {
            // Does the same teardown as onDestroyView, and clears the field so registerObserver
            // creates a new observer.
            if (contentObserver != null)
            {
                getActivity().getContentResolver().unregisterContentObserver(contentObserver);
                contentObserver = null;
            }
            return;
        }
        catch (Exception exception) { }
    }

}
