/*
 * Fragment that shows the ranked app list, loads more entries as the user scrolls and switches
 * between progress, content, empty and error states. loadApps fetches pages through the http
 * handler on a background thread and hands them to showApps on the UI thread. showApps appends
 * them to the shared RankList storage and redraws the adapter; storage.position is the offset of
 * the next page. Network state decides between loading and the error view at start, on load-more
 * and on network change. While resumed it listens on the event bus and on the downloads content
 * URI so rows can redraw download progress.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.RankListHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.garlator.downloads.Downloads;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RankListFragment extends MyExProgressFragment implements LoadMoreListView.OnLoadMoreListener {
    @Inject
    RankListHttpHandler httpHandler;
    @Inject @Named("RankList")
    AppsStorage appsStorage;
    @Inject
    RankListAdapter adapter;
    @ViewById(android.R.id.list)
    LoadMoreListView listView;
    @ViewById(R.id.tvNetError)
    TextView emptyView;
    @Inject
    MainActivity mainActivity;
    @Inject
    ImageLoader imageLoader;

    /**
     * Starts as true and is set to false when initViews finds no network; onNetworkChange reads it
     * to restart the initial load.
     */
    public boolean networkAvailable = true;
    private RankListFragment$EventHandler eventHandler = new RankListFragment$EventHandler(this);
    /**
     * Filled by the event handler from running-download events and read by the content observer.
     */
    HashSet<Integer> downloadingIds = new HashSet<Integer>();
    private RankListFragment$DownloadChangeObserver downloadObserver;

    /** The list and its empty text: the fragment's content. */
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ap_ranklist_fragment, null);
    }

    /**
     * Runs once the views are bound; injection comes first because refresh and setAdapter need the
     * storage, http handler and adapter.
     */
    @AfterViews
    final void initViews() {
        ((MainActivity) getActivity()).getObjectGraph().inject(this);

        if (RankListHttpHandler.isNetworkAvailable(getActivity())) {
            // Shows the cached apps if there are any; otherwise clears the storage and starts
            // loading from its position.
            this.refresh(false);
            networkAvailable = true;
        } else {
            networkAvailable = false;
            this.showError(true);
        }
        listView.setAdapter(adapter);
        // With false and true, image loading pauses during flings but not during slow scrolls.
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
    }

    @Background
    void loadApps(int page, boolean force) {
        try {
            Apps apps = httpHandler.loadPage(force, page);
            // A null page leaves the offset unchanged, so the next load-more asks for the same
            // offset again; a page moves it on by 20.
            if (apps != null) {
                // advance by one page of results
                appsStorage.position += 20;
            }
            // Error code 0 means the request returned, even if with null; 1 means it threw.
            showApps(apps, 0);
        } catch (Exception e) {
            e.printStackTrace();
            showApps(null, 1);
        }
    }

    @UiThread
    public void showToast(String message) {
        // Skips the toast once the fragment is detached, since getActivity would then give no
        // activity.
        if (isAdded()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void showApps(Apps apps, int errorCode) {
        // Ends the load-more footer first, whatever the outcome.
        listView.onLoadMoreComplete();
        if (apps == null) {
            // With rows already shown, a failed page only raises a toast whose text depends on the
            // error code; with no rows the fragment switches to the empty or the error state,
            // depending on the network.
            if (appsStorage.apps.size() > 0) {
                if (errorCode == 0) {
                    showToast(getString(2131492943));
                } else {
                    showToast(getString(2131492939));
                }
            } else {
                if (RankListHttpHandler.isNetworkAvailable(mainActivity)) {
                    this.showEmpty(true);
                } else {
                    this.showError(true);
                }
            }
        } else {
            // Appends rather than replaces, so each page extends the existing ranking.
            appsStorage.apps.addAll(apps.apps);
            adapter.notifyDataSetChanged();
            this.showContent();
        }
    }

    private void refresh(boolean appendFromTop) {
        // Existing rows are shown again without a new request, for example after the view is
        // recreated.
        if (appsStorage.apps.size() > 0) {
            this.showContent();
        } else {
            appsStorage.clear();
            showProgress();
            // appendFromTop becomes the force flag of loadPage.
            loadApps(appsStorage.position, appendFromTop);
        }
        // The load-more listener is set in both branches.
        listView.setOnLoadMoreListener(this);
    }

    @Override
    public final void onLoadMore() {
        // Offline, the error text is shown and updateEmptyView runs; finding no network, it keeps
        // the text visible.
        if (!RankListHttpHandler.isNetworkAvailable(mainActivity)) {
            emptyView.setVisibility(View.VISIBLE);
            updateEmptyView();
        } else {
            loadApps(appsStorage.position, false);
        }
    }

    @Override
    public final void initStates() {
        // Online, refresh(true) forces the first page load; offline, the error text is hidden, the
        // footer is stopped and the error state is shown.
        if (RankListHttpHandler.isNetworkAvailable(mainActivity)) {
            refresh(true);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            listView.onLoadMoreComplete();
            this.showError(true);
        }
    }

    private void updateEmptyView() {
        // Acts only while the error text is visible; once the network is back it hides the text
        // and retries through onLoadMore.
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            if (RankListHttpHandler.isNetworkAvailable(mainActivity)) {
                emptyView.setVisibility(View.INVISIBLE);
                onLoadMore();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void onNetworkChange() {
        updateEmptyView();
        // Restarts the initial load when the fragment started offline.
        if (!networkAvailable) {
            initStates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus subscription lasts until onDestroy, while the content observer is removed in
        // onPause.
        EventBusProvider.getBus().register(eventHandler);
        refreshAdapter();
        // The observer is built once and reused on each resume; its Handler is created here on the
        // main thread, so onChange is delivered there.
        if (downloadObserver == null) {
            downloadObserver = new RankListFragment$DownloadChangeObserver(this, new Handler());
        }
        // true also reports changes to URIs below the downloads content URI.
        mainActivity.getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    @UiThread
    public void refreshAdapter() {
        try {
            // Any exception from the redraw is caught and only logged.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mainActivity.getContentResolver().unregisterContentObserver(downloadObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // All three steps share one try, so an exception in an earlier step is logged and
            // skips the later ones, including the bus unregister.
            emptyView.setVisibility(View.INVISIBLE);
            listView.onLoadMoreComplete();
            EventBusProvider.getBus().unregister(eventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerDownloadObserver() {
        // Same create-once-and-register steps as in onResume.
        if (downloadObserver == null) {
            downloadObserver = new RankListFragment$DownloadChangeObserver(this, new Handler());
        }
        mainActivity.getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    private void unregisterDownloadObserver() {
        mainActivity.getContentResolver().unregisterContentObserver(downloadObserver);
    }

    private void refreshItemView(int position) {
        View v = null;
        int first = listView.getFirstVisiblePosition();
        // Same visible-row lookup as the content observer: a position above the first visible row
        // gives a negative index and is skipped.
        int index = position - first;
        if (index >= 0) {
            v = listView.getChildAt(index);
            if (v instanceof RankListViewItem) {
                ((RankListViewItem) v).refreshDownloadInfo();
            }
        }
    }
}
