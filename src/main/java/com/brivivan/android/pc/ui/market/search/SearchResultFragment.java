/*
 * Shows search results for the SearchActivity's query in a load-more list. onCreate extends the
 * application's object graph with a SearchActivityModule, injects the fields and registers loader
 * 0. search starts a fresh query at offset 0, and onLoadMore pages from appsStorage.position.
 * onLoadFinished merges each page into appsStorage, skipping package names already present, then
 * shows the list, the empty view or the error view. onResume registers a connectivity receiver, an
 * Otto event handler and a download ContentObserver, and onDestroy removes them. When a network
 * comes back, refreshIfEmpty uses the visible emptyView as the signal to retry loading.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.SearchHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.squareup.otto.Subscribe;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class SearchResultFragment extends MyExProgressFragment implements LoaderManager.LoaderCallbacks,
        LoadMoreListView.OnLoadMoreListener {
    public static Logger log = Logger.getLogger("SearchResultFragment");
    @Inject
    Provider<SearchLoader> loaderProvider;
    @Inject
    @Named("SearchResult")
    AppsStorage appsStorage;
    @Inject
    SearchResultAdapter adapter;
    @Inject
    SearchHttpHandler httpHandler;
    /**
     * search and onLoadMore read query and queryType from this activity, and onLoadFinished resets
     * its searchDone flag.
     */
    @Inject
    SearchActivity activity;
    @Inject
    ImageLoader imageLoader;
    @ViewById(android.R.id.list)
    LoadMoreListView listView;
    @ViewById(R.id.emptyView)
    TextView emptyView;
    /**
     * The same loader instance is given the keyword, filter and offset before each startLoading.
     * It is set both by initLoader in onCreate and by onCreateLoader.
     */
    SearchLoader loader;
    public NetworkInfo networkInfo;
    public ConnectivityManager connectivityManager;
    private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    @App
    MyApplication application;
    private ObjectGraph objectGraph;
    /**
     * Reacts only to the connectivity-change action, and only when an active network is available.
     * In that case it retries through refreshIfEmpty.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(CONNECTIVITY_CHANGE)) {
                connectivityManager = (ConnectivityManager) getActivity().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    String name = networkInfo.getTypeName();
                    log.debug("ConnectUpdateReceiver-info.name：" + name);
                    refreshIfEmpty();
                }
            }
        }
    };
    private EventHandler eventHandler = new EventHandler(this);
    /**
     * Holds the download ids reported by DownloadRunningEvent. Because it is a set, repeated
     * events for one id add it once. DownloadChangeObserver walks it on each content change.
     */
    HashSet<Integer> pendingPositions = new HashSet<Integer>();
    private DownloadChangeObserver downloadObserver;
    
    @Override
    public Loader<Apps> onCreateLoader(int i, Bundle bundle) {
        // Each Provider.get call can return a new SearchLoader. It is stored so search and
        // onLoadMore configure the instance that LoaderManager runs.
        loader = loaderProvider.get();
        return loader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All cleanup steps share one try, so the first exception skips the steps after it. The
        // exception is only printed.
        try {
            emptyView.setVisibility(View.INVISIBLE);
            listView.onLoadMoreComplete();
            appsStorage.clear();
            getActivity().unregisterReceiver(connectivityReceiver);
            EventBusProvider.getBus().unregister(eventHandler);
            unregisterDownloadObserver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    public void showToast(String msg) {
        // Skips the toast once the fragment is detached, when getActivity could return null.
        if (isAdded()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查加载结果，若为空根据网络状态显示空界面，若不为空加载到appsStorage
     */
    private void processApps(Apps apps) {
        MySearchView.onSearchFinished();
        activity.searchView.clearFocus();

        listView.onLoadMoreComplete();
        activity.searchDone = false;
        log.debug("---onLoadFinished:" + appsStorage.apps.size());
        if (apps != null) {
            log.debug("---onLoadFinished:" + apps.apps.size());
        }
        // The empty or error state is chosen only when both the new page and the stored list are
        // empty. For example, a later page with 0 apps on top of 20 stored ones still shows the
        // content.
        if ((apps == null || apps.apps.size() == 0) && appsStorage.apps.size() == 0) {
            // With the network there an empty answer means nothing was found (the empty view);
            // without it the error view shows.
            if (SearchHttpHandler.isNetworkAvailable(getActivity())) {
                showNoNetwork();
            } else {
                showError(true);
            }
        } else {
            if (apps != null && apps.apps.size() > 0) {
                for (com.brivivan.android.pc.storage.beans.App app : apps.apps) {
                    if (!isAppInList(app)) {
                        appsStorage.apps.add(app);
                        appsStorage.position++;
                    }
                }
                adapter.notifyDataSetChanged();
            }
            showContent();
        }
    }

    /**
     * 给定App是否已存在AppsStorage中
     * 
     * @param app
     * @return 已存在返回true，否则返回false
     */
    private boolean isAppInList(com.brivivan.android.pc.storage.beans.App app) {
        // Linear scan by packageName that returns on the first match. Merging a page of k apps
        // into n stored ones therefore costs up to n·k comparisons.
        boolean result = false;
        for (com.brivivan.android.pc.storage.beans.App item : appsStorage.apps) {
            if (app.packageName.equals(item.packageName)) {
                result = true;
                return result;
            }
        }
        return result;
    }

    private void showNoNetwork() {
        // Shows the empty view and sets its text to the no-network description.
        showEmpty(false);
        setEmptyText(getResources().getString(R.string.sand_def_no_network_desc));
        setNoNetworkText();
    }

    @UiThread
    public void refreshAdapter() {
        // Exceptions from notifyDataSetChanged are caught and printed, so callers such as event
        // handlers are not interrupted.
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInsanceState) {
        super.onCreate(savedInsanceState);
        SearchActivity activity = (SearchActivity) getActivity();
        // inject must come before initLoader. With no existing loader 0, initLoader calls
        // onCreateLoader, which dereferences loaderProvider.
        objectGraph = application.getObjectGraph().plus(new SearchActivityModule(activity));
        objectGraph.inject(this);
        // Loader id 0 is the one that search, onLoadMore and restartSearchLoader later refer to.
        loader = (SearchLoader) getLoaderManager().initLoader(0, null, this);
    }

    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    public final View createEmptyView(LayoutInflater inflate) {
        // Keeps the text view in contentText so later empty-text updates have a view to write to.
        View view = inflate.inflate(R.layout.p_def_empty_item, null);
        contentText = (TextView) view.findViewById(R.id.contentText);
        return view;
    }

    /** The result list, shown by showContent. */
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.search_result_list, null);
    }

    @AfterViews
    void setUpViews() {
        // search runs before the adapter is set. For a non-empty query, search also sets the same
        // adapter itself.
        search(activity.query);
        listView.setAdapter(adapter);
        log.debug("---:" + activity.query);
        listView.setOnLoadMoreListener(this);
        // Pause image loading while the list scrolls
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
    }

    private void restartSearchLoader() {
        // LoaderManager is used only while the fragment is attached.
        if (isAdded()) {
            log.debug("loader restart");
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    public final void search(String key) {
        // Without a network, emptyView becomes visible and the error view shows. refreshIfEmpty
        // later treats that visible emptyView as the cue to retry.
        if (SearchHttpHandler.isNetworkAvailable(getActivity())) {
            emptyView.setVisibility(View.INVISIBLE);
            // An empty or null key leaves the list and loader untouched. Only emptyView is hidden.
            if (!TextUtils.isEmpty(key)) {
                // A new query clears the stored apps and their position, from which load-more
                // pages, and starts at offset 0.
                appsStorage.clear();
                listView.setAdapter(adapter);
                showProgress();
                log.debug("--- key:" + key);
                log.debug("--- from:" + activity.queryType);
                log.debug("---pos:" + activity.queryType);
                loader.setKeyword(key);
                loader.setFilter(activity.queryType);
                loader.setOffset(0);
                // Starts loader 0, registered in onCreate, with the parameters just set.
                getLoaderManager().getLoader(0).startLoading();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            showError(false);
        }
    }

    @Override
    public void onLoadFinished(Loader objectLoader, Object o) {
        Apps apps = (Apps) o;
        // Each finished load clears the search view's focus and ends the list's load-more footer,
        // even when nothing came back.
        MySearchView.onSearchFinished();
        activity.searchView.clearFocus();

        listView.onLoadMoreComplete();
        activity.searchDone = false;
        log.debug("---onLoadFinished:" + appsStorage.apps.size());
        if (apps != null) {
            log.debug("---onLoadFinished:" + apps.apps.size());
        }
        if ((apps == null || apps.apps.size() == 0) && appsStorage.apps.size() == 0) {
            if (SearchHttpHandler.isNetworkAvailable(getActivity())) {
                showNoNetwork();
            } else {
                showError(true);
            }
        } else {
            // appsStorage.position grows only for apps actually added. For example, with position
            // 20 and a page of 20 that contains 2 already-listed package names, 18 are added and
            // the next onLoadMore asks for offset 38.
            if (apps != null && apps.apps.size() > 0) {
                for (com.brivivan.android.pc.storage.beans.App app : apps.apps) {
                    if (!isAppInList(app)) {
                        appsStorage.apps.add(app);
                        appsStorage.position++;
                    }
                }
                adapter.notifyDataSetChanged();
            }
            showContent();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // All three listeners are registered on every onResume, and each is removed only in
        // onDestroy.
        registerConnectivityReceiver();
        refreshAdapter();
        EventBusProvider.getBus().register(eventHandler);
        registerDownloadObserver();
    }

    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CONNECTIVITY_CHANGE);
        getActivity().registerReceiver(connectivityReceiver, intentFilter);
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Acts only when emptyView is visible, which search and onLoadMore set when they found no
     * network. If a network is now available, it hides the view and continues paging from
     * appsStorage.position through onLoadMore.
     */
    final void refreshIfEmpty() {
        if (emptyView != null) {
            if (emptyView.getVisibility() == View.VISIBLE) {
                if (SearchHttpHandler.isNetworkAvailable(getActivity())) {
                    emptyView.setVisibility(View.INVISIBLE);
                    onLoadMore();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public final void initStates() {
        search(activity.query);
    }

    @Override
    public final void onLoadMore() {
        // Without a network, it marks emptyView visible and lets refreshIfEmpty check again. If
        // that check also fails, the view just stays visible, so the two methods do not call each
        // other again.
        if (!SearchHttpHandler.isNetworkAvailable(getActivity())) {
            emptyView.setVisibility(View.VISIBLE);
            refreshIfEmpty();
        } else if (TextUtils.isEmpty(activity.query)) {
            // With no query there is nothing to load, so listView.onLoadMoreComplete() runs and no request is made.
            listView.onLoadMoreComplete();
        } else {
            // The offset is the count of apps merged so far, so the next page starts after the
            // ones already listed.
            loader.setOffset(appsStorage.position);
            loader.setKeyword(activity.query);
            loader.setFilter(activity.queryType);
            getLoaderManager().getLoader(0).startLoading();
        }
    }

    /**
     * Otto subscriber that holds the fragment. It is registered in onResume and unregistered in
     * onDestroy, and its first two handlers only redraw the list through refreshAdapter.
     */
    public static class EventHandler {
        final SearchResultFragment fragment;

        public EventHandler(SearchResultFragment f) {
            this.fragment = f;
        }

        @Subscribe
        public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
            fragment.refreshAdapter();
        }

        @Subscribe
        public void onDownloadToInstallEvent(DownloadToInstallEvent event) {
            log.debug("---onDownloadToInstallEvent()");
            fragment.refreshAdapter();
        }

        @Subscribe
        public void onDownloadRunningEvent(DownloadRunningEvent event) {
            String name = event.getDownloadName();
            // Only downloads whose name contains "search" are tracked. Names that are null or
            // empty are ignored.
            if (!TextUtils.isEmpty(name) && name.contains("search")) {
                int id = event.getDownloadId();
                fragment.pendingPositions.add(id);
            }
        }
    }

    private void registerDownloadObserver() {
        if (downloadObserver == null) {
            // The observer is created once and reused on later resumes. Its Handler binds to the
            // thread running onResume, so onChange is delivered there.
            downloadObserver = new DownloadChangeObserver(new Handler());
        }
        // The true flag also delivers changes for URIs below the downloads content URI.
        activity.getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true,
                downloadObserver);
    }

    private void unregisterDownloadObserver() {
        activity.getContentResolver().unregisterContentObserver(downloadObserver);
    }

    private class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Every tracked id is refreshed on each change, whatever row the change concerned.
            for (Integer id : pendingPositions) {
                refreshItem(id);
            }
        }
    }

    private void refreshItem(int id) {
        // Converts the id to a child index by subtracting the first visible position. For example,
        // id 7 with first visible 3 gives child 4. A negative result is skipped, and getChildAt
        // returns null past the last child, which fails the instanceof check.
        int position = id - listView.getFirstVisiblePosition();
        if (position >= 0) {
            View view = listView.getChildAt(position);
            if (view instanceof SearchResultItem) {
                ((SearchResultItem) view).loadDownloadInfo();
            }
        }
    }

}
