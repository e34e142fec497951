/*
 * Paged list of coterie group items fetched from GameApi and shown in sections through the
 * injected adapter. After the views are bound, setupViews injects the fields, hands the shared
 * groups list to the adapter, wires refresh and load-more, and registers on the event bus.
 * loadData checks the network, and refreshData requests the first page only when nothing is shown
 * yet. loadPage fetches a page in the background and handleResult applies it on the UI thread.
 * Items are kept once per Id across pages and regrouped by their Grouping string into groups, in
 * first-seen order. currentPage and lastPage decide whether further pages are requested, and
 * connectivity events trigger a reload.
 */
package com.brivivan.android.pc.ui.market.group;

import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.CoterieGroup;
import com.brivivan.android.pc.storage.beans.CoterieGroupItem;
import com.brivivan.android.pc.storage.beans.CoterieGroupResult;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class CoterieGroupFragment extends BaseLazyLoadFragment
implements PullAndLoadListView.OnLoadMoreListener, PullToRefreshListView.OnRefreshListener {
    @Inject
    CoterieGroupAdapter adapter;
    @Inject
    PauseOnScrollListener scrollListener;
    @Inject
    GameApi gameApi;

    private MainActivity activity;
    @ViewById(android.R.id.list)
    PullAndLoadListView listView;
    @ViewById(R.id.progress_tv)
    TextView emptyView;
    /**
     * Highest zero-based page index, computed from the reported Total assuming 20 items per page.
     */
    private int lastPage;
    private List<CoterieGroup> groups = new ArrayList<CoterieGroup>();
    private List<CoterieGroupItem> items = new ArrayList<CoterieGroupItem>();
    /**
     * Next page to request. It is advanced only by a successful result and reset to 0 by
     * onRefresh.
     */
    private int currentPage = 0;

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(2130903136, null);
    }

    @AfterViews
    final void setupViews() {
        activity = (MainActivity) getActivity();
        // Injection happens here, so adapter, scrollListener and gameApi are null until the views
        // are bound.
        activity.getObjectGraph().inject(this);
        // The adapter keeps this same list, so later changes to groups followed by
        // notifyDataSetChanged reach the screen.
        adapter.setGroups(groups);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        // Registration is paired with the unregister in onDestroy.
        EventBusProvider.getBus().register(this);
    }

    @Override
    public final void loadData() {
        if (NetWorkHelper.isNetworkConnected(gameApi.context)) {
            refreshData();
        } else {
            showToast(activity.getResources().getString(R.string.public_network_err));
            showNoNetwork(true);
        }
    }

    private void refreshData() {
        // Content already loaded is shown again without refetching.
        if (groups.size() > 0) {
            showContent();
        } else {
            showLoading(false);
            loadPage(currentPage, true);
        }
    }

    @Background
    void loadPage(int page, boolean isRefresh) {
        CoterieGroupResult result = null;
        try {
            // A failed request leaves result null, which handleResult treats like an error code.
            result = gameApi.getCoterieGroup(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleResult(result, isRefresh);
    }

    @UiThread
    void handleResult(CoterieGroupResult result, boolean isRefresh) {
        // Both completion calls run on every result, so whichever gesture started the load has its
        // indicator stopped.
        listView.onLoadMoreComplete();
        listView.onRefreshComplete();

        if (result != null && result.Code == 0) {
            // The page counter advances before lastPage is checked, so a page that arrives empty
            // moves on to the next page.
            currentPage += 1;
            if (isRefresh) {
                // A refresh drops old data only after a successful response, so a failed refresh
                // keeps the current list.
                groups.clear();
                items.clear();
                adapter.notifyDataSetChanged();
                if(result.Data.Total == 0) {
                    lastPage = 0;
                } else {
                    // Example: Total 45 gives (45 - 1) / 20 = 2, so pages 0, 1 and 2 exist; Total
                    // 20 gives 0, a single page.
                    lastPage = (result.Data.Total - 1) / 20;
                }
            }
            if (result.Data.Items.isEmpty()) {
                // An empty page with pages still left triggers the next page automatically. Once
                // the last page is passed, whatever has been collected is shown.
                if (currentPage <= lastPage) {
                    loadPage(currentPage, false);
                } else {
                    showContent();
                }
            } else {
                // Duplicates are found by Id with a linear scan of every kept item, and the first
                // copy seen is the one kept.
                for (CoterieGroupItem item : result.Data.Items) {
                    boolean contains = false;
                    for (CoterieGroupItem child : items) {
                        if (item.Id == child.Id) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        items.add(item);
                    }
                }

                // Here items always holds at least one element, since each item in the page was
                // either added or matched an existing one, so groupBy returns a map and not null.
                LinkedHashMap<String, List<CoterieGroupItem>> groupMap = groupBy(items, new CoterieGroupFragment$GroupBy<String>() {
                    @Override
                    public String getGroup(Object item) {
                        return ((CoterieGroupItem)item).Grouping;
                    }
                });

                // The groups are rebuilt from all collected items
                groups.clear();
                // Groups follow the order in which each Grouping value was first seen among the
                // items.
                for (String str : groupMap.keySet()) {
                    List<CoterieGroupItem> list = groupMap.get(str);
                    CoterieGroup group = new CoterieGroup();
                    // The cast holds because asMap creates every value list as an ArrayList.
                    group.Items = (ArrayList<CoterieGroupItem>) list;
                    group.name = str;
                    group.Total = list.size();
                    groups.add(group);
                }

                adapter.notifyDataSetChanged();
                showContent();
            }
        } else {
            // On failure, a list that already has content only gets a toast. An empty list shows
            // either a load error or a no-network state, depending on current connectivity.
            if (groups.size() > 0) {
                showToast(activity.getResources().getString(R.string.public_load_err));
            } else {
                if (NetWorkHelper.isNetworkConnected(gameApi.context)) {
                    showLoadError(true);
                } else {
                    showNoNetwork(true);
                }
            }
        }
    }

    @UiThread
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private void appendItems(List<CoterieGroupItem> items) {
        for (CoterieGroupItem item : items) {
            boolean contains = false;
            for (CoterieGroupItem child : this.items) {
                if (item.Id == child.Id) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                this.items.add(item);
            }
        }

        LinkedHashMap<String, List<CoterieGroupItem>> groupMap = groupBy(this.items, new CoterieGroupFragment$GroupBy<String>() {
            @Override
            public String getGroup(Object item) {
                return ((CoterieGroupItem)item).Grouping;
            }
        });

        // The groups are rebuilt from all collected items
        groups.clear();
        for (String str : groupMap.keySet()) {
            List<CoterieGroupItem> list = groupMap.get(str);
            CoterieGroup group = new CoterieGroup();
            group.Items = (ArrayList<CoterieGroupItem>) list;
            group.name = str;
            group.Total = list.size();
            groups.add(group);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 组织数据列表
     *
     * @param originCollection 既源数据
     */
    private static <T extends Comparable<T>, D> LinkedHashMap<T, List<D>> groupBy(Collection<D> originCollection, CoterieGroupFragment$GroupBy<T> groupBy) {

        if (originCollection != null && !originCollection.isEmpty()) {
            // 开始遍历数据
            return asMap(originCollection.iterator(), groupBy);
        }
        return null;
    }
    /**
     * 利用给定的遍历器和分组器构建一个Map
     *
     * @param iterator 遍历器
     * @param groupBy  分组器
     */
    private static <T extends Comparable<T>, D> LinkedHashMap<T, List<D>> asMap(
            final Iterator<D> iterator, final CoterieGroupFragment$GroupBy<T> groupBy
    ) {
        // Each key maps to its items in iteration order, and the keys keep the order of their
        // first appearance; for example, groupings A, B, A give A with items 1 and 3, then B with
        // item 2.
        LinkedHashMap<T, List<D>> map = null;
        // 开始遍历
        map = new LinkedHashMap<T, List<D>>();
        D data;
        List<D> itemList;
        while (iterator.hasNext()) {
            // 获取出分组关键字
            data = iterator.next();
            final T group = groupBy.getGroup(data);
            if (map.containsKey(group)) {
                // 如果这个表有这个分组对象存在
                map.get(group).add(data);
            } else {
                // 从未有过这项数据
                itemList = new ArrayList<D>();
                itemList.add(data);
                map.put(group, itemList);
            }
        }
        return map;
    }

    @Override
    public final void onLoadMore() {
        // Example: with lastPage 2, currentPage 3 means every page has been fetched, so only the
        // indicator is stopped.
        if (currentPage > lastPage) {
            listView.onLoadMoreComplete();
        } else {
            loadPage(currentPage, false);
        }
    }

    @Override
    public final void onRefresh() {
        // A refresh always restarts at page 0, and its result replaces the collected items.
        currentPage = 0;
        loadPage(currentPage, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent event) {
        NetworkInfo network = event.getNetworkInfo();
        // Only an available connection triggers a reload.
        if (network != null && network.isAvailable()) {
            // A visible empty view makes reconnection reload from the first page. Otherwise the normal
            // load path runs.
            if (emptyView.getVisibility() == View.VISIBLE) {
                // A visible empty view means nothing was loaded, so the reload starts over from
                // page 0. Otherwise loadData runs, which refetches only when no groups are shown.
                onRefresh();
            } else {
                loadData();
            }
        }
    }

        public final void reload() {
        loadData();
    }
}
