/*
 * Paged list fragment: onViewCreated binds the views and starts a refresh. onRefresh and
 * onLoadMore call load, which checks the network, fetches a page on a background thread and posts
 * the result to show on the main thread. show merges pages into items, advances pageIndex and
 * total, and updates the adapter and empty view. items, pageIndex and total are touched only in
 * show and on the main thread.
 */
package com.brivivan.android.pc.ui.market.board;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.CoterieBoardItem;
import com.brivivan.android.pc.storage.beans.CoterieBoardResult;
import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.log4j.Logger;

/**
 * A page-by-page list of a coterie's boards (topics or picture groups): pull to refresh starts
 * again from page 0, the end of the list loads the next page. The subclass supplies the adapter,
 * the network check and the loading of one page.
 */
public abstract class CoterieBoardListFragment<T extends CoterieBoardItem> extends Fragment
        implements PullAndLoadListView.OnLoadMoreListener, PullToRefreshListView.OnRefreshListener {
    private static final Logger LOG = Logger.getLogger("CoterieBoardListFragment");

    PullAndLoadListView listView;
    TextView emptyView;
    View loadingView;

    /**
     * Accumulates every loaded page; the adapter gets a fresh copy each time, so later edits here
     * don't reach its list.
     */
    final List<T> items = new ArrayList<T>();
    /** The next page to load. */
    int pageIndex = 0;
    /**
     * The total the server last reported; 0 means unknown, so onLoadMore never stops early.
     */
    int total = 0;
    /**
     * Bound to the main looper so background results reach the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** One page of boards; the exceptions of the API pass through. */
    public abstract CoterieBoardResult<T> loadTopics(int pageIndex) throws Exception;

    public abstract boolean hasNetwork();

    public abstract CoterieBoardListAdapter<T> getAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coterie_board_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PullAndLoadListView) view.findViewById(android.R.id.list);
        emptyView = (TextView) view.findViewById(R.id.emptyView);
        loadingView = view.findViewById(R.id.loadingLayout);
        // getAdapter is called here and in show; it must return the same instance each time, or
        // items reach an adapter the list doesn't display.
        getAdapter().pActivity = getActivity();
        listView.setAdapter(getAdapter());
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        loadingView.setVisibility(View.VISIBLE);
        // The first load counts as a refresh, so it resets the list and page index on success.
        load(0, true);
    }

    @Override
    public void onRefresh() {
        load(0, true);
    }

    @Override
    public void onLoadMore() {
        // For example, total 25 with 25 items loaded ends loading at once; with total 0 it always
        // fetches.
        if (total > 0 && items.size() >= total) {
            listView.onLoadMoreComplete();
            return;
        }
        load(pageIndex, false);
    }

    /** Loads the page off the main thread and shows it on it; offline, only a message shows. */
    void load(final int page, final boolean refresh) {
        // Offline, show gets a null result, so only the toast appears and the list is unchanged.
        if (!hasNetwork()) {
            show(null, refresh, getString(R.string.network_not_available));
            return;
        }
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                CoterieBoardResult<T> result = null;
                try {
                    // Any exception leaves result null, which show reports as a load error.
                    result = loadTopics(page);
                } catch (Exception e) {
                    LOG.debug("loadTopics failed", e);
                }
                final CoterieBoardResult<T> shown = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(shown, refresh, null);
                    }
                });
            }
        });
    }

    void show(CoterieBoardResult<T> result, boolean refresh, String offlineMessage) {
        // If the fragment was detached while loading, the result is dropped, since getString and
        // the views need an attached fragment.
        if (!isAdded()) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        // Both spinners are stopped whichever action started the load.
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        // A nonzero Code or missing Data counts as failure and keeps the current items.
        if (result == null || result.Code != 0 || result.Data == null) {
            Toast.makeText(getActivity(), offlineMessage != null ? offlineMessage : getString(R.string.progress_load_error),
                    Toast.LENGTH_SHORT).show();
        } else {
            // The reset happens only on success, so a failed refresh keeps the old list.
            if (refresh) {
                items.clear();
                pageIndex = 0;
            }
            if (result.Data.Items != null && !result.Data.Items.isEmpty()) {
                items.addAll(result.Data.Items);
                // The index advances only on a non-empty page. For example, a refresh that gets 20
                // items leaves pageIndex at 1; an empty page leaves it unchanged so the same page
                // is retried.
                pageIndex++;
            }
            total = result.Data.Total;
            getAdapter().setItems(new ArrayList<T>(items));
        }
        // Also shows after a failed first load, since items is still empty then.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
