/*
 * Recommend tab that lists edited recommendation cards in a swipe-to-refresh, load-more recycler
 * view. fetchRecommendData gets pages from marketApi on a background thread. onDataLoaded applies
 * each page on the UI thread, replacing the list for page 1, appending later pages and advancing
 * page after any page with items. While the view exists, the fragment listens on the event bus and
 * on the downloads content URI. Events put tile positions in indexSet, and the observer redraws
 * those tiles in visible cards. Both listeners are removed in onDestroyView.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.RecommendEditData;
import com.brivivan.android.pc.storage.beans.RecommendEditResult;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.main.MainActivity;
import com.brivivan.android.pc.utils.ToastHelper;
import com.sch.rfview.AnimRFRecyclerView;
import com.sch.rfview.manager.AnimRFLinearLayoutManager;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import java.util.HashSet;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class RecommendFragment extends BaseLazyLoadFragment {
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.list_market_recommend)
    AnimRFRecyclerView recyclerView;

    @Inject
    MarketApi marketApi;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    ToastHelper toastHelper;

    /**
     * Built in loadIfVisible, so it is null until the views are bound; isListEmpty treats null as
     * empty.
     */
    RecommendRecyclerAdapter recyclerAdapter;
    LinearLayoutManager layoutManager;
    private ContentObserver contentObserver;
    public Logger logger = Logger.getLogger(getClass().getSimpleName());
    /**
     * Next page to fetch, starting at 1. onDataLoaded increments it after each page that has
     * items, and a swipe refresh sets it back to 1.
     */
    int page = 1;
    /**
     * Makes loadData show the loading view only on the first load after creation or after
     * resetLoad.
     */
    private boolean firstLoad = true;

    /**
     * Flat tile positions (row * 3 + column) whose download state changed. The content observer
     * reads it, and it is cleared whenever page 1 is applied.
     */
    HashSet<Integer> indexSet = new HashSet<Integer>();
    SwipeRefreshLayout.OnRefreshListener refreshListener = new RecommendFragment$3(this);

    public RecommendFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Injection happens in onCreate, before the view setup and callbacks that use marketApi
        // and toastHelper.
        injectGraph();
    }

    private void injectGraph() {
        MainActivity activity = (MainActivity) getActivity();
        ObjectGraph og = activity.getObjectGraph();
        // When the activity hasn't built its graph yet, it is built here so inject has a graph to
        // work with.
        if (og == null) {
            activity.initObjectGraph();
            og = activity.getObjectGraph();
        }
        og.inject(this);
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.market_recommend_fragment, null);
    }

    @AfterViews
    final void loadIfVisible() {
        recyclerAdapter = new RecommendRecyclerAdapter(getContext(), this);
        // The recycler's own refresh is turned off because SwipeRefreshLayout drives refreshing;
        // only its load-more callback is used.
        recyclerView.setRefreshEnable(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new AnimRFLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.addFootView(View.inflate(getActivity(), R.layout.list_foot_view_item, null));
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.live_loading_red));
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLoadDataListener(new RecommendFragment$1(this));

        // Paired with the unregister in onDestroyView. eventHandler is set as a field during
        // construction, so it already exists here despite being declared further down.
        EventBusProvider.getBus().register(eventHandler);
        registerContentObserver2();
    }

    private void registerContentObserver2() {
        // Reuses the observer if one exists; unregisterContentObserver2 nulls it, so a fresh one
        // is made when the view is rebuilt.
        if (contentObserver == null) {
            contentObserver = new RecommendFragment$2(this, new Handler());
        }
        // notifyForDescendants is true, so a change to any row under the downloads URI also
        // triggers the observer.
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, contentObserver);
    }

    /**
     * cardIndex is an offset among the attached child views, not an adapter position. Children
     * that aren't a RecommendListItem are skipped.
     */
    public final void refreshCardItem(int cardIndex, int appIndex) {
        View view = layoutManager.getChildAt(cardIndex);
        logger.debug("view " + view + " cardIndex " + cardIndex);
        if (view instanceof RecommendListItem) {
            RecommendListItem card = (RecommendListItem) view;
            logger.debug("cccccardIndex " + cardIndex + " itemTitle " + card.title);
            card.showAppItem(appIndex);
        }
    }

    private void unregisterContentObserver2() {
        if (contentObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
    }

    @Override
    public final void resetLoad() {
        firstLoad = true;
        loadData();
    }

    /**
     * Shows the loading view on the first load, then fetches the current page.
     */
    @Override
    public final void loadData() {
        if (firstLoad) {
            firstLoad = false;
            showLoading();
        }
        fetchRecommendData();
    }

    @Background
    void fetchRecommendData() {
        RecommendEditResult result = null;
        try {
            result = marketApi.getEditRecommendList2(page);
            new StringBuilder().append(result.toJson()).append("   ccccv ");
        } catch (Exception e) {
        }

        onDataLoaded(result);
    }

    @UiThread
    public void onDataLoaded(RecommendEditResult result) {
        try {
            // The swipe spinner and the load-more footer are stopped first, so a failed or empty
            // page still ends both indicators.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            recyclerView.loadMoreComplate();
            // Only a result with Code 0 is handled as a response; anything else, including null,
            // goes to the error branch.
            if (result != null && result.Code == 0) {
                RecommendEditData data = result.Data;
                if (data != null && data.Items.size() > 0) {
                    if (page == 1) {
                        recyclerAdapter.setItems(data.Items);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        // Old positions belong to the replaced list, so indexSet is cleared along
                        // with it.
                        indexSet.clear();
                    } else {
                        recyclerAdapter.addItems(data.Items);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    // Only a page with items advances page, so an empty or failed load retries the
                    // same page next time.
                    page++;

                    showContent();
                } else {
                    // An empty page 1 clears the list and shows the empty view. An empty later
                    // page with items already listed only shows a toast, keeping the list and the
                    // page number.
                    if (page == 1) {
                        indexSet.clear();
                        recyclerAdapter.clearItems();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else if (!isListEmpty()) {
                        toastHelper.showShort(R.string.no_recommend);
                        return;
                    }
                    showEmpty(true);
                }
            } else {
                // With nothing listed, the full error view is shown. Otherwise the list stays and
                // a toast tells a timeout apart from having no network.
                if (isListEmpty()) {
                    showError(true);
                } else if (NetWorkHelper.isNetworkAvailable(marketApi.context)) {
                    showToast(getString(R.string.error_timeout));
                } else {
                    toastHelper.showShort(R.string.no_network);
                }
            }
        } catch (Exception e) {
        }
    }

    private boolean isListEmpty() {
        return recyclerAdapter == null || recyclerAdapter.getItems() == null || recyclerAdapter.getItems().size() <= 0;
    }

    @UiThread
    public void showToast(String msg) {
        // This UI-thread call can arrive after the fragment is detached, so it shows the toast
        // only while the fragment is added.
        if (isAdded()) {
            toastHelper.showShort(msg);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes both the bus handler and the content observer, which loadIfVisible registered
        // when the view was built.
        super.onDestroyView();
        if (eventHandler != null) {
            EventBusProvider.getBus().unregister(eventHandler);
        }
        unregisterContentObserver2();
    }

    private RecommendFragment$EventHandler eventHandler = new RecommendFragment$EventHandler(this);

    @UiThread
    public void notifyAdapterChanged()
    {
        try {
            // Skipped until loadIfVisible has built the adapter; the notification goes through the
            // recycler's current adapter.
            if (recyclerAdapter != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
