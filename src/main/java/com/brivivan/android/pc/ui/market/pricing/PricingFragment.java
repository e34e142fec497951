/*
 * Shows the pricing apps as a paged load-more list backed by the Pricing AppsStorage. Once its
 * views exist, setUp injects dependencies and loads the first page. Each fetch runs in the
 * background through loadApps and lands in showApps on the UI thread. showApps either appends to
 * the storage list and refreshes the adapter, or chooses a toast, empty or error state. The
 * storage's position field is the paging cursor and advances by 20 per non-null fetch. While
 * resumed, a bus subscriber and a download content observer keep rows in step with downloads and
 * installed packages.
 */
package com.brivivan.android.pc.ui.market.pricing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.PricingHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.garlator.downloads.Downloads;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class PricingFragment extends MyExProgressFragment implements LoadMoreListView.OnLoadMoreListener
{
    @Inject
    PricingHttpHandler httpHandler;

    @Inject
    @Named("Pricing")
    AppsStorage appsStorage;

    @Inject
    MainActivity mainActivity;

    @Inject
    PricingAdapter adapter;

    @Inject
    ImageLoader imageLoader;

    @ViewById(android.R.id.list)
    LoadMoreListView listView;

    private PricingFragment$EventHandler eventHandler = new PricingFragment$EventHandler(this);

    private PricingFragment$DownloadChangeObserver downloadObserver;

    /**
     * Injection has to come first: the later steps read appsStorage, adapter and imageLoader,
     * which stay null until the graph fills them.
     */
    @AfterViews
    final void setUp()
    {
        ((MainActivity) getActivity()).getObjectGraph().inject(this);

        if (PricingHttpHandler.isNetworkAvailable(getActivity())) {
            loadFirstPage(false);
        } else {
            showError(true);
        }

        // Image loads keep running during a normal scroll and pause only during a fling.
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
    }

    @Override
    public final View createEmptyView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.my_empty_view_with_padding, null);
    }

    /** The pricing list: the fragment's content. */
    @Override
    public View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.pricing_fragment, null);
    }

    /**
     * Runs off the UI thread. A failed fetch is printed and shown as a null page.
     */
    @Background
    void loadApps(int start, boolean refresh)
    {
        try
        {
            Apps apps = httpHandler.fetchApps(start, refresh);
            if (apps != null) {
                // Advances the cursor before the rows are shown, for example from 0 to 20 after
                // the first page, so the next onLoadMore asks from 20; it advances by 20 whatever
                // count the page held.
                appsStorage.position = (appsStorage.position + 20);
            }
            showApps(apps);
        } catch (Exception e) {
            e.printStackTrace();
            showApps(null);
        }
    }

    @UiThread
    public void showToast(String msg) {
        // A fetch can finish after the fragment is detached, when getActivity would be null.
        if(isAdded()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void showApps(Apps apps)
    {
        // Runs first on every outcome, so the list's load-more footer does not stay busy.
        listView.onLoadMoreComplete();
        if (apps == null) {
            // A null page with rows already shown means no further pages; with no rows shown,
            // network presence decides between the empty view and the error view.
            if (appsStorage.apps.size() > 0)
                showToast(mainActivity.getString(R.string.no_more_apps));
            else if (PricingHttpHandler.isNetworkAvailable(mainActivity))
                showEmpty(true);
            else
                showError(true);
        }
        else {
            appsStorage.apps.addAll(apps.apps);
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    private void loadFirstPage(boolean refresh)
    {
        // Rows kept in storage from an earlier view are shown at once without a new request.
        if (appsStorage.apps.size() > 0) {
            showContent();
        } else {
            appsStorage.clear();
            showProgress();
            loadApps(appsStorage.position, refresh);
        }

        // Listener and adapter are attached on both branches, so a recreated list view gets them
        // again.
        listView.setOnLoadMoreListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onLoadMore()
    {
        // Without network the footer is reset at once so a later scroll can try again, and the
        // cursor is left untouched.
        if (!PricingHttpHandler.isNetworkAvailable(mainActivity)) {
            showToast(getString(R.string.no_network));
            listView.onLoadMoreComplete();
            return;
        }
        loadApps(appsStorage.position, false);
    }

    /** Retry from the error view. */
    @Override
    public final void initStates()
    {
        // Passes refresh as true, which reaches fetchApps only when storage holds no rows; with
        // rows cached, loadFirstPage just shows them.
        if (PricingHttpHandler.isNetworkAvailable(mainActivity))
            loadFirstPage(true);
        else
            showError(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Relies on setUp, called from onViewCreated, having already injected mainActivity and
        // adapter.
        EventBusProvider.getBus().register(eventHandler);
        loadInstalledPackages();

        // The observer is created once and reused; it is registered here with descendant URIs
        // included and unregistered in onPause.
        if (downloadObserver == null) {
            downloadObserver = new PricingFragment$DownloadChangeObserver(this, new Handler());
        }
        mainActivity.getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    @UiThread
    public void loadInstalledPackages() {
        try {
            // Cleared and refilled in place because the rows hold this same map object; a failure
            // is printed and leaves the map partly filled.
            adapter.installedVersions.clear();
            PackageManager pm = getActivity().getPackageManager();
            List<PackageInfo> installedPackageInfos = pm.getInstalledPackages(0);
            for (PackageInfo packageInfo : installedPackageInfos) {
                adapter.installedVersions.put(packageInfo.packageName, packageInfo.versionCode);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mainActivity.getContentResolver().unregisterContentObserver(downloadObserver);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Any exception the bus throws while unregistering is printed rather than propagated.
        try { EventBusProvider.getBus().unregister(eventHandler); } catch (Exception e) {
            e.printStackTrace(); }
    }

    /**
     * Same lazy creation and registration as in onResume.
     */
    private void registerDownloadObserver() {
        if (downloadObserver == null) {
            downloadObserver = new PricingFragment$DownloadChangeObserver(this, new Handler());
        }
        mainActivity.getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    private void unregisterDownloadObserver() {
        mainActivity.getContentResolver().unregisterContentObserver(downloadObserver);
    }
}
