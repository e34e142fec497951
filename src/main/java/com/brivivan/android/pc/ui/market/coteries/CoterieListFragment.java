/*
 * Drives the coteries' thread lists from one fragment, switched by coterieType. loadData and
 * refresh call loadInBackground with LOAD_HEAD, which first fetches the header parts and hands
 * them to the show methods and then the first page; load more passes LOAD_THREADS with append set.
 * Every result lands in the shared threads list, which the adapter receives once in initViews and
 * which the show methods clear or extend before announcing through showList. pageIndex counts
 * received pages and resets on a fresh first page. The fragment listens on the event bus only
 * while resumed, so it can reload when the connection returns.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.CoterieChoiceItem;
import com.brivivan.android.pc.storage.beans.CoterieChoiceResult;
import com.brivivan.android.pc.storage.beans.CoterieDetailResult;
import com.brivivan.android.pc.storage.beans.CoteriePicResult;
import com.brivivan.android.pc.storage.beans.CoterieThreadResult;
import com.brivivan.android.pc.storage.beans.CoterieTopResult;
import com.brivivan.android.pc.storage.beans.CoterieTopicResult;
import com.brivivan.android.pc.storage.beans.Thread;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.thread.ThreadAdapter;
import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.EFragment;
import org.apache.log4j.Logger;

/**
 * The thread list of the coteries. Type 1 is the coteries' home tab: the choice threads (picked
 * from all coteries) under the topic and picture boards. Type 2 is one coterie (CoterieListActivity):
 * its header (icon, thread counts, pinned items) over its threads, page by page, with pull to
 * refresh and load more. CoterieListFragment_ reads the arguments, binds the views, runs
 * loadInBackground on a worker and the show methods on the main thread.
 */
@EFragment
public class CoterieListFragment extends BaseLazyLoadFragment implements PullAndLoadListView.OnLoadMoreListener,
        PullToRefreshListView.OnRefreshListener {
    private static final Logger LOG = Logger.getLogger("CoterieListFragment");
    /** The coteries' home list and one coterie's list. */
    public static final int TYPE_HOME = 1;
    public static final int TYPE_COTERIE = 2;
    /** What loadInBackground loads: the head (and the first page), or the next page. */
    static final int LOAD_HEAD = 0;
    static final int LOAD_THREADS = 1;
    /**
     * Number of threads asked for per page in getCoterieThread.
     */
    private static final int PAGE_SIZE = 20;

    int coterieId;
    int coterieType = TYPE_HOME;
    String coterieTitle;
    /** The graph to inject from when the host activity has none of its own (set by the _ class). */
    ObjectGraph objectGraph;

    PullAndLoadListView listView;
    TextView emptyView;

    @Inject
    GameApi gameApi;
    @Inject
    ThreadAdapter adapter;

    CoterieHeaderView homeHeader;
    CoterieListHeaderView coterieHeader;
    final List<Thread> threads = new ArrayList<Thread>();
    /** The next page to ask for; pages count from 0, as in the board lists. */
    int pageIndex = 0;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_coterie_list, null);
    }

    /** Runs once the views are bound: injects, puts the header above the list and wires paging. */
    void initViews() {
        // Inside CoterieListActivity the graph comes from its getActionText; in any other host the
        // objectGraph field must be set before this runs, or inject is called on null.
        ObjectGraph graph = getActivity() instanceof CoterieListActivity
                ? ((CoterieListActivity) getActivity()).getActionText() : objectGraph;
        graph.inject(this);
        adapter.activity = getActivity();
        // The coterie header needs CoterieListActivity for setActivity, so it is added only in
        // that host; it is added before setAdapter, which older platforms require for list
        // headers.
        if (coterieType == TYPE_COTERIE && getActivity() instanceof CoterieListActivity) {
            coterieHeader = CoterieListHeaderView_.create(getActivity());
            coterieHeader.setActivity((CoterieListActivity) getActivity());
            listView.addHeaderView(coterieHeader);
        }
        // The adapter holds this same list object, so changes made by the show methods appear
        // after notifyDataSetChanged with no new setThreads call.
        adapter.setThreads(threads);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and always paired with the unregister in onPause, so
        // connection events never reach a paused fragment.
        EventBusProvider.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusProvider.getBus().unregister(this);
    }

    @Override
    public void loadData() {
        showProgress();
        // A full reload: the header parts, then page 0, which replaces the list.
        loadInBackground(LOAD_HEAD, false);
    }

    /** Loads everything again from the first page (after a post, or pulled down). */
    public void refresh() {
        loadInBackground(LOAD_HEAD, false);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        // append asks for pageIndex and passes the Id of the last thread held.
        loadInBackground(LOAD_THREADS, true);
    }

    /** The retry button of the error view. */
    @Override
    public void initStates() {
        loadData();
    }

    /**
     * Runs on a worker: the head parts first (each shown as it arrives), then a page of threads.
     * A failed request is logged and shown as a null result.
     */
    void loadInBackground(int tag, boolean append) {
        if (tag == LOAD_HEAD) {
            if (coterieType == TYPE_COTERIE) {
                CoterieDetailResult detail = null;
                CoterieTopResult top = null;
                // Both requests share one try: if the detail call throws, top is never requested
                // and stays null, so neither header part changes.
                try {
                    detail = gameApi.getCoterieDetail(coterieId);
                    top = gameApi.getCoterieTop(coterieId);
                } catch (Exception e) {
                    LOG.debug("coterie head failed", e);
                }
                // Null results reach the show methods, which ignore them and keep what the header
                // already shows.
                showDetail(detail);
                showTop(top);
            } else {
                CoterieTopicResult topics = null;
                CoteriePicResult pics = null;
                try {
                    topics = gameApi.getCoterieTopic();
                    pics = gameApi.getCoteriePicGroup();
                } catch (Exception e) {
                    LOG.debug("coterie home head failed", e);
                }
                showTopics(topics);
                showPics(pics);
            }
        }
        // A head load always restarts at page 0 with lastId 0; append continues from pageIndex,
        // e.g. after pages 0 and 1 pageIndex is 2.
        int page = append ? pageIndex : 0;
        int lastId = append && !threads.isEmpty() ? threads.get(threads.size() - 1).Id : 0;
        try {
            if (coterieType == TYPE_COTERIE) {
                showThreads(gameApi.getCoterieThread(coterieId, page, lastId, PAGE_SIZE), append);
            } else {
                // !append is passed as isTop, so only a head load clears the home list first.
                showChoices(gameApi.getCoterieChoice(), !append);
            }
        } catch (Exception e) {
            LOG.debug("coterie threads failed", e);
            // Any failure of the page request, for either type, reaches showThreads as a null
            // result, which stops the list's spinners and reports the failure.
            showThreads(null, append);
        }
    }

    void showTopics(CoterieTopicResult result) {
        if (homeHeader != null) {
            homeHeader.showTopics(result);
        }
    }

    void showPics(CoteriePicResult result) {
        if (homeHeader != null) {
            homeHeader.showPics(result);
        }
    }

    void showDetail(CoterieDetailResult result) {
        // Ignored unless the header exists and the server answered Code 0 with data.
        if (coterieHeader != null && result != null && result.Code == 0 && result.Data != null) {
            coterieHeader.showDetail(result.Data);
        }
    }

    void showTop(CoterieTopResult result) {
        if (coterieHeader != null && result != null && result.Code == 0 && result.Data != null
                && result.Data.Items != null) {
            coterieHeader.showTopItems(result.Data.Items);
        }
    }

    /** The home list: the choice threads, each with its coterie's name. */
    void showChoices(CoterieChoiceResult result, boolean isTop) {
        // Both spinners are stopped, whichever action started the request.
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        if (homeHeader != null) {
            homeHeader.showChoice(result);
        }
        if (result == null || result.Code != 0 || result.Data == null) {
            showLoadFailure();
            return;
        }
        if (isTop) {
            threads.clear();
        }
        if (result.Data.Items != null) {
            for (CoterieChoiceItem item : result.Data.Items) {
                if (item.Thread != null) {
                    // The coterie's name is copied onto its thread so rows in the mixed home list
                    // can show which coterie each one came from.
                    item.Thread.CoterieTitle = item.CoterieTitle;
                    threads.add(item.Thread);
                }
            }
        }
        showList();
    }

    /** One coterie's threads: a new first page replaces the list, a next page is appended. */
    void showThreads(CoterieThreadResult result, boolean append) {
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        if (result == null || result.Code != 0 || result.Data == null) {
            showLoadFailure();
            return;
        }
        if (!append) {
            threads.clear();
            // A fresh first page restarts the count; it becomes 1 once this page's threads are
            // added.
            pageIndex = 0;
        }
        List<Thread> items = result.Data.Items;
        if (items != null && !items.isEmpty()) {
            for (Thread t : items) {
                boolean known = false;
                // A linear scan by Id keeps a thread already held from being added twice; the cost
                // grows with the list length times the page size.
                for (Thread held : threads) {
                    known |= held.Id == t.Id;
                }
                if (!known) {
                    threads.add(t);
                }
            }
            // A page counts as received even when all of its threads were already held.
            pageIndex++;
        } else if (append) {
            // An empty next page means the list has ended; an empty first page just shows the
            // empty view through showList.
            showMessage(getString(R.string.no_more_data));
        }
        showList();
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // emptyView appears only when no thread is held, e.g. after an empty first page.
        emptyView.setVisibility(threads.isEmpty() ? View.VISIBLE : View.GONE);
        showContent();
    }

    private void showLoadFailure() {
        // With nothing shown, the error view takes over (its retry calls initStates for a full
        // reload); otherwise the held threads stay and a toast reports the failure.
        if (threads.isEmpty()) {
            showLoadError(true);
        } else {
            showMessage(getString(R.string.progress_load_error));
        }
    }

    void showMessage(String message) {
        // Results can arrive after the fragment is detached, when getActivity would return null.
        if (isAdded()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Coming back online with nothing shown loads the list again. */
    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent event) {
        NetworkInfo info = event.getNetworkInfo();
        // Reloads only while the list is empty, so a connection change never discards threads
        // already shown.
        if (info != null && info.isConnected() && threads.isEmpty()) {
            loadData();
        }
    }
}
