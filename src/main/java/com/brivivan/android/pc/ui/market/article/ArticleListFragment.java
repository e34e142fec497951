/*
 * Shows a paged list of articles for a category, or the list for a url when useUrl is set, with an
 * optional banner header. Loading starts from initStates or loadData; fetchArticles queries
 * MarketApi off the main thread, and onArticlesLoaded merges the reply into articles by id and
 * advances page. Pull-up paging calls onLoadMore and pull-down calls onRefresh. While the fragment
 * is resumed, connectivity events from the event bus restart loading.
 */
package com.brivivan.android.pc.ui.market.article;

import android.app.Activity;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.Article;
import com.brivivan.android.pc.storage.beans.ArticlesData;
import com.brivivan.android.pc.storage.beans.ArticlesResult;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.banner.BannerItemView;
import com.brivivan.android.pc.ui.market.banner.BannerItemView_;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ArticleListFragment extends BaseLazyLoadFragment implements PullAndLoadListView.OnLoadMoreListener,
        PullToRefreshListView.OnRefreshListener {
    @FragmentArg
    String categoryId;
    @FragmentArg
    String title;
    @FragmentArg
    boolean useUrl;
    @FragmentArg
    String url;

    @ViewById(android.R.id.list)
    PullAndLoadListView listView;
    @ViewById(R.id.no_network)
    TextView noNetworkView;
    @App
    MyApplication app;
    @Inject
    ArticleAdapter adapter;
    @Inject
    MarketApi marketApi;
    @Inject
    PauseOnScrollListener scrollListener;

    Activity activity;

    public static final String CATEGORY_ID_FIRST = "20077";
    public static final String CATEGORY_ID_SECOND = "20078";
    public static final String CATEGORY_ID_THIRD = "20079";

    /**
     * Accumulates every article fetched so far and is handed to the adapter. It is not cleared on
     * refresh; the id check in onArticlesLoaded keeps it free of duplicates.
     */
    private List<Article> articles = new ArrayList<Article>();
    private BannerItemView bannerView;
    /**
     * Set by updateList once articles are shown; onConnectChangeEvent reads it to choose between
     * paging and a full reload.
     */
    public boolean loaded = false;
    /**
     * The next page to request from getGuideList2. It rises by one after each non-empty reply and
     * returns to 1 on refresh.
     */
    private int page = 1;

    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_article_list, null);
    }

    @AfterViews
    final void initViews() {
        activity = getActivity();

        // Fills adapter, marketApi and scrollListener from the object graph, so this must run
        // before any of them is used below.
        app.getObjectGraph().inject(this);

        adapter.activity = activity;
        adapter.setCategory(title);

        // The banner is built once and kept across view re-creation, but it is added as a header
        // again every time initViews runs.
        // The banner needs the main screen's graph: it shows only when the list is a tab of
        // MainActivity, not in ArticleActivity (an app's articles from its detail).
        if (bannerView == null && getActivity() instanceof MainActivity) {
            bannerView = BannerItemView_.build(getActivity());
            bannerView.bind((MainActivity) getActivity());
        }

        if (bannerView != null) {
            // A view can have only one parent, so the kept banner is detached from the old list
            // before it is added as a header of the new one.
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent()).removeViewInLayout(bannerView);
            }
            listView.addHeaderView(bannerView);
        }
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
        listView.setOnLoadMoreListener(this);

        // 如果不是url类型，则可以下拉刷新
        if (!useUrl) {
            listView.setOnRefreshListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregistering in onPause, so bus events reach this fragment only while it is
        // resumed.
        EventBusProvider.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusProvider.getBus().unregister(this);
    }

    private void selectBanner() {
        if (bannerView == null) {
            return;
        }
        // For example, categoryId "20078" loads banner set 102. Any id other than the first two,
        // including CATEGORY_ID_THIRD, loads 103.
        if (categoryId.equals(CATEGORY_ID_FIRST)) {
            bannerView.loadBanners(101);
        } else if (categoryId.equals(CATEGORY_ID_SECOND)) {
            bannerView.loadBanners(102);
        } else {
            bannerView.loadBanners(103);
        }
    }

    private void loadArticles() {
        // Articles already held are shown again without a network request. Only an empty list
        // shows the loading state and fetches.
        if (articles.size() > 0) {
            updateList();
        } else {
            articles.clear();
            showLoading(false);
            fetchArticles();
        }
    }

    @Background
    void fetchArticles() {
        ArticlesResult result = null;

        try {
            // The url request takes no page number; category requests ask for the current page.
            result = useUrl ? marketApi.getApkGuideList2(url) : marketApi.getGuideList2(String.valueOf(categoryId), page);
        } catch (Exception e) {
            e.printStackTrace();
        }

        onArticlesLoaded(result);
    }

    @UiThread
    void onArticlesLoaded(ArticlesResult result) {
        // Both the load-more footer and the pull-to-refresh header are stopped, whichever one
        // started the request.
        listView.onLoadMoreComplete();
        listView.onRefreshComplete();
        try {
            // A failure only shows a toast when some articles are already on screen; with none,
            // the error view replaces the list.
            if (result == null || result.Code != 0) {
                if (articles.size() > 0) {
                    showToast(activity.getString(R.string.californium_article_req_failed));
                } else {
                    showError(true);
                }
            } else {
                ArticlesData data = result.Data;
                // An empty reply leaves page unchanged, so the next load-more asks for the same
                // page again.
                if (data == null || data.Items.size() <= 0) {
                    if (articles.size() > 0) {
                        showToast(activity.getString(R.string.californium_article_no_more));
                    } else {
                        showEmpty(true);
                    }
                    return;
                }

                page++;
                boolean isSameArticle;
                // For example, when the list holds ids a and b and the reply has b and c, only c
                // is added, giving a, b, c. TextUtils.equals treats two null ids as equal.
                for (Article serverArticle : data.Items) {
                    isSameArticle = false;
                    for (Article localArticle : articles) {
                        if (TextUtils.equals(serverArticle.getId(), localArticle.getId())) {
                            isSameArticle = true;
                            break;
                        }
                    }
                    if (!isSameArticle) {
                        articles.add(serverArticle);
                    }
                }

                adapter.setArticles(articles);
                updateList();
            }
        } catch (Exception e) {
            showError(true);
        }

    }

    /**
     * Same id merge as onArticlesLoaded, but it leaves page alone and does not refresh the view.
     */
    private void mergeArticles(List<Article> serverArticles) {

        boolean isSameArticle ;
        for (Article serverArticle : serverArticles) {
            isSameArticle = false;
            for (Article localArticle : articles) {
                if (TextUtils.equals(serverArticle.getId(), localArticle.getId())) {
                    isSameArticle = true;
                    break;
                }
            }
            if (!isSameArticle) {
                articles.add(serverArticle);
            }
        }
        adapter.setArticles(articles);
    }

    /** Shows the articles held so far. */
    private void updateList() {
        loaded = true;
        adapter.notifyDataSetChanged();
        showContent();
    }

    @UiThread
    public void showToast(String message) {
        // The reply can arrive after the fragment is detached; isAdded skips the toast in that
        // case.
        if (isAdded()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onLoadMore() {
        // When offline, the no-network hint is shown and the footer spinner is stopped, so
        // load-more can be tried again later.
        if (!NetWorkHelper.isConnected(marketApi.context)) {
            noNetworkView.setVisibility(View.VISIBLE);
            listView.onLoadMoreComplete();
        } else {
            noNetworkView.setVisibility(View.GONE);
            fetchArticles();
        }
    }

    @Override
    public final void loadData() {
        // 如果网络没连接上,toast提示
        if (NetWorkHelper.isConnected(marketApi.context)) {
            // Unlike initStates, the banner is reloaded here even when useUrl is set.
            selectBanner();
            loadArticles();
        } else {
            showToast(activity.getString(R.string.network_had_not));
            noNetworkView.setVisibility(View.GONE);
            listView.onLoadMoreComplete();
            showError(true);
        }
    }

    @Override
    public final void initStates() {
        if (!useUrl) {
            selectBanner();
        }

        if (NetWorkHelper.isConnected(marketApi.context)) {
            loadArticles();
        } else {
            showError(true);
        }
    }

    @Subscribe public void onConnectChangeEvent(final ConnectChangeEvent event) {
        final NetworkInfo info = event.getNetworkInfo();
        // A null or unavailable network leaves the screen as it is.
        if (info != null && info.isAvailable()) {
            // If the no-network hint is showing and nothing has loaded yet, resume paging through
            // onLoadMore; otherwise do a full reload.
            if (noNetworkView.getVisibility() == View.VISIBLE && !loaded) {
                onLoadMore();
            } else {
                initStates();
            }

        }
    }

    @Override
    public final void onRefresh() {
        // Refresh restarts at page 1 without clearing articles. Page-1 items already held are
        // skipped by the id check, and only new ones are appended.
        page = 1;
        fetchArticles();
    }
}
