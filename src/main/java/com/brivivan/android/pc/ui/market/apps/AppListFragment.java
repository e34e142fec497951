/*
 * Shows a paged list of apps for one category. Once the views exist, setup injects dependencies
 * from the hosting AppsActivity graph and starts loader 0, whose results arrive in onLoadFinished.
 * handleLoadResult appends each page to the shared AppsStorage and advances its offset, and
 * reaching the list end calls onLoadMore, which fetches the next page through the same loader.
 * Between onResume and onPause the fragment also listens for connectivity broadcasts, bus events
 * and download changes, which retry loading or refresh rows.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.AppsHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.garlator.downloads.Downloads;

import java.util.HashSet;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class AppListFragment extends MyExProgressFragment implements LoaderManager.LoaderCallbacks,
        LoadMoreListView.OnLoadMoreListener {

    /**
     * Public and static so the nested connectivity receiver can log through it.
     */
    public static Logger logger = Logger.getLogger("AppListFragment");

    @ViewById(android.R.id.list)
    LoadMoreListView listView;

    @FragmentArg
    String category;

    @ViewById(R.id.empty)
    TextView emptyView;

    @Inject
    AppsLoader appsLoader;

    @Inject
    AppsStorage appsStorage;

    @Inject
    AppsListAdapter adapter;

    @Inject
    AppsHttpHandler httpHandler;

    @Inject
    ImageLoader imageLoader;

    // 是否正在加载
    public static boolean loading = false;

    // 为 true 时跳过下一次网络变化广播
    boolean needLoad = true;

    // 是否已加载过数据
    private boolean hasLoaded = false;

    /**
     * Written by the connectivity receiver on each connectivity broadcast.
     */
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    /**
     * Created on the first onResume and reused, so onPause unregisters the same instance that was
     * registered.
     */
    private AppListFragment$DownloadChangeObserver downloadObserver;


    @Override
    public final View createEmptyView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.empty_view_apps, null);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.apps_list_fragment, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation so the first connectivity broadcast after the receiver is
        // registered does not trigger a reload.
        needLoad = true;
    }

    @AfterViews
    private void setup() {
        ((AppsActivity) getActivity()).getObjectGraph().inject(this);

        // The injection above must come first, because startLoading2 uses the injected storage,
        // adapter and loader.
        if (AppsHttpHandler.isNetworkAvailable(getActivity())) {
            startLoading2();
        } else {
            showError(true); // onLoadFinished还不会被调用
        }

        // Pauses image loading while the list is scrolled or flung.
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
    }

    /**
     * Restarts the list from whatever offset AppsStorage holds after clear. Loader 0 is restarted
     * if the LoaderManager already has it; otherwise initLoader creates it through onCreateLoader,
     * with this fragment as callbacks.
     */
    final void startLoading2() {
        loading = true;
        showProgress();
        appsStorage.clear();
        adapter.setCategory(category);
        appsLoader.setQuery(category);
        appsLoader.setPage(appsStorage.position);
        if (getLoaderManager().getLoader(0) != null) {
            getLoaderManager().getLoader(0).startLoading();
        } else {
            getLoaderManager().initLoader(0, null, this);
        }
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
    }

    @Override
    public Loader<Apps> onCreateLoader(int id, Bundle args) {
        logger.debug("onCreateLoader");
        // Hands back the injected loader itself, so the query and page set on appsLoader in this
        // class are the ones the LoaderManager runs.
        return appsLoader;
    }

    @UiThread
    public void showToast(String promt) {
        // Skipped once the fragment is detached, when there is no activity to show the toast in.
        if (isAdded()) {
            Toast.makeText(getActivity(), promt, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult((Apps) data);
    }

    /**
     * An empty or null page shows a toast if rows already exist and the static loading flag is
     * set; if no rows exist, it shows the empty view when the network is up or the error view when
     * it is down. A non-empty page is appended and the content is shown.
     */
    private void handleLoadResult(Apps data) {
        logger.debug("onLoadFinished");
        Apps d = data;
        listView.onLoadMoreComplete();
        if (d == null || d.apps.size() == 0) {
            if (appsStorage.apps.size() > 0) {
                if (loading) {
                    showToast(getString(R.string.promt_no_more_apps));
                }
            } else {
                if (AppsHttpHandler.isNetworkAvailable(getActivity())) {
                    showEmpty(true);
                } else {
                    showError(true);
                }
            }
            loading = false;
        } else {
            loading = false;
            if (data != null && d.apps.size() > 0) {
                // The offset always moves by 20 whatever the page size: a page of 7 apps taken at
                // offset 20 still moves it to 40.
                appsStorage.position += 20;
                appsStorage.apps.addAll(d.apps);
                adapter.notifyDataSetChanged();
                hasLoaded = true;
            }
            showContent();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        logger.debug("onLoaderReset");

    }

    @Override
    public final void onLoadMore() {
        // Relies on loader 0 already existing, which startLoading2 creates; without a network it
        // only updates the empty text.
        if (!AppsHttpHandler.isNetworkAvailable(getActivity())) {
            updateEmptyState();
        } else {
            appsLoader.setPage(appsStorage.position);
            appsLoader.setQuery(category);
            getLoaderManager().getLoader(0).startLoading();
        }
    }

    /**
     * Used when connectivity returns. With a network, the empty text is hidden and either the next
     * page is fetched, if a page was loaded before, or loading restarts from the beginning.
     */
    public final void updateEmptyState() {
        if (AppsHttpHandler.isNetworkAvailable(getActivity())) {
            emptyView.setVisibility(View.INVISIBLE);
            if (hasLoaded) {
                onLoadMore();
            } else {
                initStates();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initStates() {
        if (AppsHttpHandler.isNetworkAvailable(getActivity())) {
            startLoading2();
        } else {
            showError(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each registration here is undone in onPause, so these listeners run only while the
        // fragment is resumed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(connectReceiver, filter);

        EventBusProvider.getBus().register(eventHandler);

        refreshAdapter();

        if (downloadObserver == null) {
            downloadObserver = new AppListFragment$DownloadChangeObserver(this, new Handler());
        }
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    /**
     * Field initialisers run at construction, so the receiver and the event handler each keep a
     * reference to this instance.
     */
    private BroadcastReceiver connectReceiver = new AppListFragment$ConnectReceiver(this);

    private void registerConnectReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(connectReceiver, filter);
    }

    @UiThread
    public void refreshAdapter() {
        try {
            // Any exception from the adapter is printed and dropped.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getContentResolver().unregisterContentObserver(downloadObserver);
        try {
            // Exceptions from unregistering the receiver or the bus are printed and dropped.
            getActivity().unregisterReceiver(connectReceiver);
            EventBusProvider.getBus().unregister(eventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AppListFragment$EventHandler eventHandler = new AppListFragment$EventHandler(this);

    /**
     * Filled by the event handler from running downloads and read by the download observer as list
     * positions.
     */
    HashSet<Integer> refreshPositions = new HashSet<Integer>();

    private void refreshItemAt(int position) {
        int wantedPosition = position;
        int firstPosition = listView.getFirstVisiblePosition();
        int wantedChild = wantedPosition - firstPosition;
        // Say, first visible position is 8, you want position 10, wantedChild will now be 2
        // So that means your view is child #2 in the ViewGroup:
        if (wantedChild < 0) {
            return;
        }

        // Positions past the last visible row give a null child, which fails the instanceof check.
        View wantedView = listView.getChildAt(wantedChild);
        if (wantedView instanceof AppsListViewItem) {
            AppsListViewItem preferenceSet = (AppsListViewItem) wantedView;
            preferenceSet.loadDownloadInfo();
        }
    }

    private void registerDownloadObserver() {
        if (downloadObserver == null) {
            downloadObserver = new AppListFragment$DownloadChangeObserver(this, new Handler());
        }
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    private void unregisterDownloadObserver() {
        getActivity().getContentResolver().unregisterContentObserver(downloadObserver);
    }


}
