/*
 * Shows the logged-in user's gifts in a paged list with swipe refresh and load-more. loadData
 * checks the network and the login state, then fetchGifts requests the current page. onGiftsResult
 * handles the reply: it replaces the adapter's list on page 1, appends on later pages, and
 * advances page only after a non-empty result. Swipe refresh, load-more and both bus events all go
 * through loadData; all but load-more reset page to FIRST_PAGE first. The thread switching comes
 * from GiftUserFragment_, which overrides fetchGifts and onGiftsResult; on this class alone both
 * run on the calling thread.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.GiftsData;
import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.utils.ToastHelper;
import com.sch.rfview.AnimRFRecyclerView;
import com.sch.rfview.manager.AnimRFLinearLayoutManager;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class GiftUserFragment extends BaseLazyLoadFragment {
    public Logger logger = Logger.getLogger("GiftUserFragment");
    @Inject
    GiftActivity activity;
    @Inject
    MarketApi marketApi;
    @Inject
    UserStorage userStorage;
    @Inject
    DeviceHelper deviceHelper;
    private GiftUserAdapter adapter;
    public static final int FIRST_PAGE = 1;
    /**
     * Page number the next request asks for. Because it grows only after a non-empty result, a
     * failed or empty load-more asks for the same page again next time.
     */
    int page = FIRST_PAGE;
    public String pageKey = "";
    @Inject
    ToastHelper toastHelper;
    @ViewById
    SwipeRefreshLayout refreshLayout;
    @ViewById
    AnimRFRecyclerView recyclerView;
    private GiftUserFragment$EventHandler eventHandler = new GiftUserFragment$EventHandler(this);
    private AnimRFLinearLayoutManager layoutManager;
    /**
     * True until the first request goes out, and set again by reload. Only then is the full-screen
     * loading view shown; later loads leave the current view in place.
     */
    private boolean firstLoad = true;

    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_couepons, null);
    }

    @AfterViews
    final void loadIfVisible() {
        ((GiftActivity)getActivity()).getObjectGraph().inject(this);
        adapter = new GiftUserAdapter(getActivity());
        recyclerView.setRefreshEnable(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new AnimRFLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addFootView(View.inflate(getContext(), R.layout.recyclerview_footer, null));
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_red));
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLoadDataListener(new GiftUserFragment$1(this));
        // Events posted before this registration are not received. The matching unregister is in
        // onDestroy.
        EventBusProvider.getBus().register(eventHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void loadData() {
        // Without a network, the error view is shown and neither page nor the list changes.
        if (!NetWorkHelper.isNetworkAvailable(marketApi.context)) {
            showErrorView(true);
            return;
        }
        // A logged-out user gets the login view and no request is made.
        if (!userStorage.isLoggedIn()) {
            showLoginView();
            return;
        } else {
            if (firstLoad) {
                firstLoad = false;
                showLoadingView();
            }
            fetchGifts();
        }
    }

    @Background
    public void fetchGifts() {
        GiftsResult result = null;
        try {
            // Any exception leaves result null, which onGiftsResult handles the same as a failed
            // response.
            result = marketApi.getUserGiftList2(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onGiftsResult(result);
    }

    @UiThread
    public void onGiftsResult(GiftsResult result) {
        try {
            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // Runs for every result, success or not, before any early return.
            recyclerView.loadMoreComplate();
            // Only Code 0 counts as success; a null result or any other Code goes to the error
            // branch.
            if ((result != null) && (result.Code == 0)) {
                GiftsData data = result.Data;
                // A null Items list throws here, and the outer catch ends the method with no view
                // change.
                if (data != null && data.Items.size() > 0) {
                    // Example: page 1 replaces the list and page becomes 2; the next load-more
                    // asks for page 2, appends its items, and page becomes 3.
                    if (page == FIRST_PAGE) {
                        adapter.setGifts(data.Items);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        adapter.addGifts(data.Items);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    page++;
                    showContentView();
                } else {
                    // 最后一页了
                    if (page == FIRST_PAGE) {
                        // An empty first page clears the old items, so a refresh shows the empty
                        // view instead of stale gifts.
                        adapter.clearGifts();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        // 非第一页数据获取到了空值, 提示已加载完所有
                        if (!isAdapterEmpty()) {
                            toastHelper.showShort(R.string.loadmore_complate);
                            return;
                        }
                    }
                    showEmptyView();
                }

            } else {
                // If nothing is shown, a failure replaces the screen with the error view. If items
                // are already shown, they stay, and a toast says whether the device is offline or
                // the load failed.
                if (isAdapterEmpty()) {
                    showErrorView(true);
                } else {
                    if (NetWorkHelper.isNetworkAvailable(marketApi.context)) {
                        toastHelper.showShort(getString(R.string.can_not_load_more));
                    } else {
                        toastHelper.showShort(R.string.net_offline);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private boolean isAdapterEmpty() {
        // Null-safe, so it can run before loadIfVisible has created the adapter.
        return adapter == null || adapter.gifts == null || adapter.gifts.size() <= 0;
    }

    public final void reload() {
        // Restores firstLoad so the loading view appears again. page is not reset, so the current
        // page is requested.
        firstLoad = true;
        loadData();
    }

    /**
     * Set up when the fragment is constructed, before loadIfVisible hands it to refreshLayout.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new GiftUserFragment$2(this);

    /**
     * Opens login for result with request code 1 from the injected activity, using slide
     * transitions. GiftUserFragment_ wires the button itself through GiftUserFragment_$1, which
     * repeats these steps.
     */
    @Click(R.id.btn_login)
    private void openLogin() {
        LoginActivity_.intentBuilder(activity).startForResult(1);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Otto's unregister throws IllegalArgumentException for a handler that was never
            // registered, as happens when the views were never created.
            EventBusProvider.getBus().unregister(this.eventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    public void showToast(String tip) {
        // isAdded prevents a toast once the fragment is no longer attached.
        if (isAdded()) {
            toastHelper.showShort(tip);
        }
    }
}
