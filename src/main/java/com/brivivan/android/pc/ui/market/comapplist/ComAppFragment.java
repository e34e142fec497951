package com.brivivan.android.pc.ui.market.comapplist;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.requests.FeedsHttpHandler;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppsData;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.brivivan.android.pc.storage.beans.Feed;
import com.brivivan.android.pc.storage.beans.FeedList;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;
import com.garlator.downloads.Downloads;
import com.sch.rfview.AnimRFRecyclerView;
import com.sch.rfview.manager.AnimRFLinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

/**
 * The paged list of ComAppListActivity: the apps of the list path pkg, page by page (load more at
 * the list's end, pull to refresh from page 1), each row with its download button. Written from
 * ComAppListActivity_, the module's injects and the rows (AppListItemView) it shows.
 */
@EFragment
public class ComAppFragment extends BaseLazyLoadFragment
{
    public static final String PATH_APP_RANK = "m/app/rank/";
    public static final String PATH_GAME_RANK = "m/game/rank/";
    public static final String PATH_APP_MUST = "m/app/bibei/";
    public static final String PATH_GAME_ONLINE = "m/game/wangyou/";
    public static final String PATH_RECOMMEND_MORE = "m/recommend/more";
    public static final String PATH_DETAIL_RECOMMEND_MORE = "m/detail/more/recommend/";

    static Logger logger = Logger.getLogger("ComAppFragment");

    @FragmentArg
    String from;
    @FragmentArg
    int id;
    @FragmentArg
    String pkg;

    @ViewById
    AnimRFRecyclerView recyclerView;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    MarketApi marketApi;
    @Inject
    ToastHelper toastHelper;
    @Inject
    FeedsHttpHandler feedsHandler;

    AppListAdapter adapter;
    /** The next page to ask for; it moves on only after a page with apps. */
    int page = 1;
    private boolean firstLoad = true;
    private ContentObserver contentObserver;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((ComAppListActivity) getActivity()).getObjectGraph().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.com_app_fragment, null);
    }

    @AfterViews
    void setupViews()
    {
        // Rows report their clicks and downloads under the list's own path.
        adapter = new AppListAdapter(getActivity(), pkg);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLayoutManager(new AnimRFLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addFootView(View.inflate(getActivity(), R.layout.load_more_view, null));
        recyclerView.setLoadDataListener(new AnimRFRecyclerView.LoadDataListener() {
            @Override
            public void onRefresh()
            {
            }

            @Override
            public void onLoadMore()
            {
                fetchApps();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                page = 1;
                fetchApps();
            }
        });
        registerObserver();
    }

    @Override
    public void loadData()
    {
        if (firstLoad)
        {
            firstLoad = false;
            showLoading();
        }
        fetchApps();
    }

    /** Retry from the error view: page 1 again. */
    @Override
    public void initStates()
    {
        firstLoad = true;
        page = 1;
        loadData();
    }

    /** The request for one page of the list path. */
    AppsResult requestPage(int pageNo) throws Exception
    {
        if (PATH_APP_RANK.equals(pkg))
            return marketApi.getRankList2("APP", pageNo);
        if (PATH_GAME_RANK.equals(pkg))
            return marketApi.getRankList2("GAME", pageNo);
        if (PATH_APP_MUST.equals(pkg))
            return appsOf(feedsHandler.loadFeeds(FeedsHttpHandler.FEED_MODE_3, (pageNo - 1) * feedsHandler.pageSize));
        if (PATH_GAME_ONLINE.equals(pkg))
            return marketApi.getGamesThrough2(pageNo);
        if (PATH_RECOMMEND_MORE.equals(pkg))
            return marketApi.getEditRecommendMoreList2(pageNo, id);
        if (PATH_DETAIL_RECOMMEND_MORE.equals(pkg))
            return marketApi.getRecommend2(from, pageNo);
        // Any other path names a category tag.
        return marketApi.getCategoryTagApkList2(pkg, pageNo);
    }

    /** A page of the must-have feed (AppMustFragment's list) as an app page: its apps, in the feed's order. */
    static AppsResult appsOf(FeedList feedList)
    {
        AppsResult result = new AppsResult();
        result.Data = new AppsData();
        result.Data.Items = new ArrayList<App>();
        for (Feed feed : feedList.data)
            if (feed.app != null)
                result.Data.Items.add(feed.app);
        return result;
    }

    @Background(id = "comapplist")
    void fetchApps()
    {
        AppsResult result = null;
        int pageNo = page;
        try
        {
            result = requestPage(pageNo);
        }
        catch (Exception e)
        {
            logger.debug("list " + pkg + " page " + pageNo, e);
        }
        onAppsLoaded(result, pageNo);
    }

    /** An answer for a page that is no longer the next one (a refresh or another answer moved page on since the request) is dropped. */
    @UiThread
    void onAppsLoaded(AppsResult result, int pageNo)
    {
        if (!isAdded() || recyclerView == null)
            return;
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        recyclerView.loadMoreComplate();
        if (pageNo != page)
            return;
        if (result == null || result.Code != 0)
        {
            if (isListEmpty())
                showError(true);
            else if (NetWorkHelper.isNetworkAvailable(marketApi.context))
                toastHelper.showShort(R.string.server_error);
            else
                toastHelper.showShort(R.string.network_error);
            return;
        }
        AppsData data = result.Data;
        if (data != null && data.Items != null && data.Items.size() > 0)
        {
            // Page 1 replaces the list (a refresh), later pages append.
            if (page == 1)
                adapter.setApps(data.Items);
            else
                adapter.addApps(data.Items);
            recyclerView.getAdapter().notifyDataSetChanged();
            page++;
            showContent();
        }
        else if (page == 1)
        {
            adapter.clearApps();
            recyclerView.getAdapter().notifyDataSetChanged();
            showEmpty(true);
        }
        else
        {
            toastHelper.showShort(R.string.cannot_load_more);
        }
    }

    @UiThread
    void notifyDataChanged()
    {
        if (adapter != null && recyclerView != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    private boolean isListEmpty()
    {
        return adapter == null || adapter.getApps() == null || adapter.getApps().isEmpty();
    }

    /** Download progress changes redraw the rows' buttons. */
    private void registerObserver()
    {
        if (contentObserver == null)
        {
            contentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange)
                {
                    notifyDataChanged();
                }
            };
            getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, contentObserver);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (contentObserver != null)
        {
            getActivity().getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
    }
}
