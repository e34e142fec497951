/*
 * Shows one board: a header with the board detail, an optional group of top threads and a paged
 * group of newest threads. Loads run in the @Background loadThreads and hand their results to
 * @UiThread callbacks. The callbacks merge results into topThreads and threadList, point the
 * groups shared with threadAdapter at them, and notify the adapter. A first load or refresh
 * fetches the detail, then the top threads for game boards; the detail callback then starts page 0
 * of the thread list.
 */
package com.brivivan.android.pc.ui.market.board;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.CoterieBoardDetail;
import com.brivivan.android.pc.storage.beans.CoterieBoardDetailResult;
import com.brivivan.android.pc.storage.beans.CoterieThread;
import com.brivivan.android.pc.storage.beans.CoterieThreadResult;
import com.brivivan.android.pc.storage.beans.Thread;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.base.widget.FloatingActionLayout;
import com.brivivan.android.pc.ui.market.postthread.PostThreadActivity_;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class CoterieBoardDetailFragment extends MyExProgressFragment implements PullAndLoadListView.OnLoadMoreListener, PullToRefreshListView.OnRefreshListener {
    /**
     * Board id sent to the API calls and to the post screen.
     */
    @FragmentArg
    int boardId;
    @ViewById(android.R.id.list)
    PullAndLoadListView listView;
    @ViewById
    TextView titleView;
    @ViewById
    FloatingActionLayout floatingLayout;
    @FragmentArg
    int type;
    @Inject
    GameApi gameApi;
    @Inject
    CoterieBoardThreadAdapter threadAdapter;
    /**
     * Host activity; its object graph injects this fragment, so any other host fails the cast in
     * setupViews.
     */
    private CoterieBoardDetailActivity activity;
    /**
     * Set after the first successful detail load; it lets a later failed refresh keep the content
     * on screen.
     */
    private CoterieBoardDetail boardDetail;
    private CoterieBoardHeadView headView;
    private Logger logger = Logger.getLogger(CoterieBoardDetailFragment.class.getSimpleName());
    /**
     * The same list instance is handed to threadAdapter, so entries added here show up after
     * notifyDataSetChanged.
     */
    private List<CoterieThread> groups = new ArrayList();
    private List<Thread> topThreads = new ArrayList();
    /**
     * Threads gathered across pages, without repeated Ids; the last Id is the cursor for the next
     * page.
     */
    private List<Thread> threadList = new ArrayList();
    /**
     * Next page to request, zero-based; it goes up by one after each successful page response.
     */
    private int pageIndex = 0;
    /**
     * Last valid page index, derived from Total in onThreadsLoaded.
     */
    private int maxPage;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.t_coterie_board_detail_list, null);
    }

    /**
     * Runs once the views are bound. It injects this fragment from the activity's graph, registers
     * it on the event bus, builds the header and wires up the list, then either loads or shows the
     * network error. The header is added before setAdapter, which older ListView versions require.
     */
    @AfterViews
    final void setupViews() {
        this.activity = (CoterieBoardDetailActivity) getActivity();
        this.activity.getObjectGraph().inject(this);
        EventBusProvider.getBus().register(this);

        this.headView = CoterieBoardHeadView_.build(activity);
        this.headView.setActivity(this.activity);

        this.threadAdapter.pActivity = this.activity;
        this.listView.addHeaderView(this.headView);
        this.listView.setAdapter(this.threadAdapter);
        this.listView.setOnLoadMoreListener(this);
        this.listView.setOnRefreshListener(this);
        this.threadAdapter.setGroups(this.groups);
        this.floatingLayout.attachToListView(this.listView);
        // Only game boards use the game-share heading string; every other type gets the thread
        // heading.
        if (type == CoterieBoardConstants.TYPE_GAME_BOARD) {
            titleView.setText(activity.getString(R.string.coterie_board_info_game_share));
        } else {
            titleView.setText(activity.getString(R.string.coterie_board_info_thread));
        }

        if (NetWorkHelper.isNetworkAvailable(gameApi.context)) {
            loadData();
        } else {
            showNetworkError(true);
        }
    }

    private void initHeadView() {
        this.headView = CoterieBoardHeadView_.build(activity);
        this.headView.setActivity(this.activity);
    }

    private void setupListView() {
        this.threadAdapter.pActivity = this.activity;
        this.listView.addHeaderView(this.headView);
        this.listView.setAdapter(this.threadAdapter);
        this.listView.setOnLoadMoreListener(this);
        this.listView.setOnRefreshListener(this);
        this.threadAdapter.setGroups(this.groups);
        this.floatingLayout.attachToListView(this.listView);
    }

    private void loadData() {
        // Existing groups are shown as they are; only an empty fragment starts a full load of page
        // 0 with the detail.
        if (groups.size() > 0) {
            showContent();
        } else {
            showProgress();
            loadThreads(pageIndex, true);
        }
    }

    /**
     * On success it binds the header, keeps the detail and requests page pageIndex without the
     * detail, which reaches the new-thread branch. A non-zero Code or null Data shows the network
     * error. A null result keeps the content with a toast if a detail was shown before; otherwise
     * it shows a load or network error, depending on connectivity.
     */
    @UiThread
    void onBoardDetailLoaded(CoterieBoardDetailResult result) {
        this.listView.onLoadMoreComplete();
        this.listView.onRefreshComplete();
        if (result != null) {
            if (result.Code == 0 && result.Data != null) {
                this.headView.bindDetail(result.Data);
                this.boardDetail = result.Data;
                // 加载帖子
                loadThreads(pageIndex, false);
            } else {
                showNetworkError(true);
            }
        } else {
            if (boardDetail != null) {
                showToast(activity.getString(R.string.toast_text_failed));
                showContent();
            } else if (NetWorkHelper.isNetworkAvailable(gameApi.context)) {
                showLoadError(true);
            } else {
                showNetworkError(true);
            }
        }
    }

    /**
     * Runs off the UI thread. With index 0 and needLoadDetail it fetches the detail (topic detail
     * for game boards, picture-group detail otherwise) and, for game boards only, the top threads;
     * otherwise it fetches one page of new threads. Any exception is printed and leaves the result
     * null, which each callback treats as a failure.
     */
    @Background
    void loadThreads(int index, boolean needLoadDetail) {
        logger.debug("loadThread:" + index + "," + needLoadDetail);
        if ((index == 0) && needLoadDetail) {
            CoterieBoardDetailResult boardDetailResult = null;
            try {
                if (type == CoterieBoardConstants.TYPE_GAME_BOARD) {
                    boardDetailResult = this.gameApi.getTopicDetail(boardId);
                } else {
                    boardDetailResult = this.gameApi.getPicGroupDetail(boardId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            onBoardDetailLoaded(boardDetailResult);
            if (type == CoterieBoardConstants.TYPE_GAME_BOARD) {
                // 请求置顶帖子
                CoterieThreadResult topResult = null;
                try {
                    topResult = this.gameApi.getTopicHotThread(boardId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onTopThreadsLoaded(topResult);
            }
        } else {
            CoterieThreadResult threadResult = null;
            int lastId = 0;
            try {
                // The last loaded thread's Id is sent with the page index; with no threads yet it
                // stays 0.
                if (threadList.size() > 0) {
                    lastId = threadList.get(threadList.size() - 1).Id;
                }
                if (type == CoterieBoardConstants.TYPE_GAME_BOARD) {
                    threadResult = gameApi.getTopicNewThread(boardId, index, lastId);
                } else {
                    threadResult = gameApi.getPicGroupNewThread(boardId, index, lastId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onThreadsLoaded(threadResult, needLoadDetail);
        }
    }

    /**
     * Rebuilds topThreads from a successful non-empty response and skips repeated Ids; for
     * example, Ids 5, 7, 5 yield 5 and 7. An existing top group is pointed at topThreads;
     * otherwise a new group holding a copy goes in at index 0, above the all-threads group. A
     * failed or empty response only empties topThreads and does not notify the adapter.
     */
    @UiThread
    void onTopThreadsLoaded(CoterieThreadResult result) {
        this.listView.onLoadMoreComplete();
        this.listView.onRefreshComplete();

        topThreads.clear();
        if (result != null && result.Code == 0 && !result.Data.Items.isEmpty()) {
            for (int i = 0; i < result.Data.Items.size(); i++) {
                Thread thread = result.Data.Items.get(i);
                boolean isExist = false;
                for (int j = 0; j < topThreads.size(); j++) {
                    Thread localThread = topThreads.get(j);
                    if (thread.Id == localThread.Id) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    topThreads.add(thread);
                }
            }

            boolean isCategoryExist = false;
            Iterator<CoterieThread> iterator = this.groups.iterator();
            while (iterator.hasNext()) {
                CoterieThread group = iterator.next();
                // Groups are matched by their localized name, not by type.
                if (group.name.equals(getString(R.string.coterie_board_top_threads))) {
                    isCategoryExist = true;
                    group.threads = topThreads;
                    break;
                }
            }
            if (!isCategoryExist) {
                CoterieThread group = new CoterieThread();
                group.name = getString(R.string.coterie_board_top_threads);
                group.threads.addAll(topThreads);
                this.groups.add(0, group);
            }
            threadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Merges one page of new threads. On a refresh, or while pageIndex is 0, it recomputes maxPage
     * and clears threadList before merging.
     */
    @UiThread
    void onThreadsLoaded(CoterieThreadResult result, boolean isRefresh) {
        this.listView.onLoadMoreComplete();
        this.listView.onRefreshComplete();

        if (result != null && result.Code == 0) {
            if (isRefresh || pageIndex == 0) {
                if (result.Data.Total == 0) {
                    maxPage = 0;
                } else {
                    // Pages hold 20 threads: Total 45 gives (45 - 1) / 20 = 2, so pages 0 to 2 are
                    // valid; Total 20 gives 0; Total 0 takes the branch above and also yields 0.
                    maxPage = (result.Data.Total - 1) / 20;
                }
                threadList.clear();
            }

            if (!result.Data.Items.isEmpty()) {
                List<Thread> items = result.Data.Items;
                for (int i = 0; i < items.size(); i++) {
                    Thread thread = items.get(i);
                    boolean isExist = false;
                    for (int j = 0; j < threadList.size(); j++) {
                        Thread localThread = threadList.get(j);
                        if (thread.Id == localThread.Id) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        threadList.add(thread);
                    }
                }

                boolean isCategoryExist = false;
                Iterator<CoterieThread> iterator = groups.iterator();
                while (iterator.hasNext()) {
                    CoterieThread group = iterator.next();
                    if (group.name.equals(getString(R.string.coterie_board_all_threads))) {
                        isCategoryExist = true;
                        group.threads = threadList;
                        break;
                    }
                }

                // The first time, the all-threads group gets a copy of threadList and is appended
                // after any top group; later calls find it by name and point it at threadList
                // itself.
                if (!isCategoryExist) {
                    CoterieThread group = new CoterieThread();
                    group.name = getString(R.string.coterie_board_all_threads);
                    group.threads.addAll(threadList);
                    groups.add(group);
                }

                threadAdapter.notifyDataSetChanged();
                // Scrolls to the top only when the list was just reset.
                if (isRefresh || pageIndex == 0) {
                    listView.setSelection(0);
                }
                // The header footer shows only when neither top threads nor new threads exist.
                headView.setFooterVisible(threadList.isEmpty() && topThreads.isEmpty());
                showContent();
            } else {
                // An empty page while pageIndex is still within maxPage triggers another request,
                // passing pageIndex as it stands before the increment below.
                if (pageIndex <= maxPage) {
                    loadThreads(pageIndex, false);
                } else {
                    showContent();
                    headView.setFooterVisible(threadList.isEmpty() && topThreads.isEmpty());
                }
            }
            // Every successful response advances the page, whether or not it had items.
            pageIndex++;
        } else {
            // A failed page keeps the threads already loaded and shows a toast; with nothing
            // loaded, the error view depends on connectivity.
            if (threadList.size() > 0) {
                showToast(activity.getResources().getString(R.string.toast_text_failed));
            } else if (NetWorkHelper.isNetworkAvailable(gameApi.context)) {
                showLoadError(true);
            } else {
                showNetworkError(true);
            }
        }
    }

    /**
     * Runs the same dedupe, group-attach and notify steps as onThreadsLoaded, on a given list.
     */
    private void mergeThreads(List<Thread> threads, boolean isRefresh) {
        for (int i = 0; i < threads.size(); i++) {
            Thread thread = threads.get(i);
            boolean isExist = false;
            for (int j = 0; j < threadList.size(); j++) {
                Thread localThread = threadList.get(j);
                if (thread.Id == localThread.Id) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                threadList.add(thread);
            }
        }

        boolean isCategoryExist = false;
        Iterator<CoterieThread> iterator = groups.iterator();
        while (iterator.hasNext()) {
            CoterieThread group = iterator.next();
            if (group.name.equals(getString(R.string.coterie_board_all_threads))) {
                isCategoryExist = true;
                group.threads = threadList;
                break;
            }
        }

        if (!isCategoryExist) {
            CoterieThread group = new CoterieThread();
            group.name = getString(R.string.coterie_board_all_threads);
            group.threads.addAll(threadList);
            groups.add(group);
        }

        threadAdapter.notifyDataSetChanged();
        if (isRefresh || pageIndex == 0) {
            listView.setSelection(0);
        }
        headView.setFooterVisible(threadList.isEmpty() && topThreads.isEmpty());
    }

    /**
     * Runs on the UI thread, so background code can call it too.
     */
    @UiThread
    public void showToast(String content) {
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载更多
     */
    @Override
    public final void onLoadMore() {
        // More pages are requested only with a connection, pageIndex within maxPage and at least
        // one thread loaded. For example, maxPage 2 stops once pageIndex reaches 3, after pages 0
        // to 2. Other cases just close the load-more spinner.
        if (!NetWorkHelper.isNetworkAvailable(gameApi.context)) {
            listView.onLoadMoreComplete();
        } else if ((pageIndex <= maxPage) && (!threadList.isEmpty())) {
            loadThreads(pageIndex, false);
        } else {
            listView.onLoadMoreComplete();
        }
    }

    /**
     * 刷新
     */
    @Override
    public final void onRefresh() {
        // Restarting at page 0 with the detail reloads the header and the top threads; threadList
        // is cleared when page 0 arrives, since pageIndex is 0 then.
        pageIndex = 0;
        loadThreads(pageIndex, true);
    }

    @Click
    private void onPostClicked() {
        // Request code 1 is checked in onActivityResult; the board type and id are passed as
        // source and source id.
        PostThreadActivity_.intentBuilderFromSupportFragment(this).setSource(type).setSourceId(boardId).startForResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a successful post reloads the board from page 0.
        if ((requestCode == 1) && (resultCode == -1))
            onRefresh();
    }

    @Override
    public final void initStates() {
        // Retries a full load when online; offline it shows a toast, closes the load-more spinner
        // and shows the network error.
        if (NetWorkHelper.isNetworkAvailable(gameApi.context)) {
            loadData();
        } else {
            showToast(activity.getResources().getString(R.string.toast_text_network_exception));
            this.listView.onLoadMoreComplete();
            showNetworkError(true);
        }
    }
}
