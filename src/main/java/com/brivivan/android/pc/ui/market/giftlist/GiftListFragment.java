/*
 * Shows a paged gift list with a banner header, loading pages in the background and appending them
 * to the shared "list" GiftStorage. setup injects the fields through the activity's object graph,
 * loads data or shows a network error, then attaches the adapter and scroll listener. fetchPage
 * runs off the UI thread, advances storage.start by the handler's page size on success and passes
 * the result to onGiftsLoaded on the UI thread, which appends it, reports the end or an error, or
 * shows an empty or offline view. onLoadMore and onRetry re-enter this path.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.GiftListHttpHandler;
import com.brivivan.android.pc.storage.GiftStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.storage.beans.GiftListData;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class GiftListFragment extends MyExProgressFragment implements LoadMoreListView.OnLoadMoreListener
{
    private Logger logger = Logger.getLogger("GiftListFragment");

    @Inject
    GiftActivity activity;
    @Inject
    GiftListHttpHandler httpHandler;

    @Inject @Named("list")
    GiftStorage storage;

    @Inject
    ImageLoader imageLoader;

    @Inject
    GiftListAdapter adapter;
    @Inject
    UserStorage userStorage;

    @ViewById(android.R.id.list)
    LoadMoreListView listView;

    @ViewById(R.id.loading_text)
    TextView loadingText;
    /**
     * Built with this fragment; it reads storage and adapter only when an event arrives, after
     * injection.
     */
    private GiftListFragment$EventHandler eventHandler = new GiftListFragment$EventHandler(this);

    @Override
    public final View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.fragment_list_ptr, null);
    }

    @AfterViews
    final void setup() {
        ((GiftActivity)getActivity()).getObjectGraph().inject(this);
        // Injection above must come first, since this branch and the calls after it use
        // httpHandler, storage and adapter.
        if (GiftListHttpHandler.isNetworkAvailable(getActivity())) {
            loadInitialData();
        } else {
            showNetworkError(true);
        }

        // In the online branch the header was already added in loadInitialData, before this
        // setAdapter, an order older Android versions require.
        listView.setAdapter(adapter);
        // The flags leave image loading running during ordinary scrolls and pause it only during
        // flings.
        PauseOnScrollListener listener = new PauseOnScrollListener(imageLoader, false, true);
        listView.setOnScrollListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusProvider.getBus().register(eventHandler);
    }

    private void loadInitialData() {
        // Gifts already in storage are shown without a request; otherwise the storage is reset,
        // the progress view shown and the page at storage.start fetched.
        if ( storage.gifts.size() > 0 ) {
            showContent();
        } else {
            storage.reset();
            setContentShown(false);
            fetchPage(storage.start);
        }

        // The count check keeps a retry from adding a second banner.
        if (listView.getHeaderViewsCount() == 0) {
            GiftBannerItem headerView = GiftBannerItem_.create(getActivity());
            listView.addHeaderView(headerView);
        }
        listView.setOnLoadMoreListener(this);
    }

    @Background
    void fetchPage(int page) {
        try {
            String uid = "0";
            // Uses uid "0" unless a user is logged in, in which case it is the user's id as a
            // string.
            if ((userStorage.user != null) && userStorage.user.isLogin) {
                uid = userStorage.user.id + "";
            }
            GiftListData giftListData = httpHandler.loadGiftList(page, uid);
            // Success needs a non-empty data list and status "SUCCESS"; start advances before the
            // result is posted, e.g. from 0 to 20 if pageSize is 20.
            if ( giftListData.data.size() > 0 && giftListData.status.equals("SUCCESS") ) {
                storage.start += httpHandler.pageSize;
                onGiftsLoaded(giftListData.data, 0);
            } else {
                onGiftsLoaded(null, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as err 1, which the UI tells apart from err 0, an empty or
            // unsuccessful reply.
            onGiftsLoaded(null, 1);
        }
    }

    @UiThread
    public void onGiftsLoaded(List<Gift> data, int err) {
        // Called first so the load-more footer resets whatever the outcome.
        listView.onLoadMoreComplete();
        if (data == null) {
            // With gifts already shown, a failure only raises a toast and keeps the list; with
            // none, the empty view shows when online and the network error when offline.
            if ( storage.gifts.size() > 0 ) {
                // Load more failed
                if (err == 0) {
                    // No more data
                    showToast(getString(2131492948));
                } else {
                    showToast(getString(2131492944));
                }
            } else {
                if (GiftListHttpHandler.isNetworkAvailable(activity)) {
                    setProgressShown(false);
                    setEmptyText(getResources().getString(R.string.sand_empty_no_download_message));
                    showEmptyView();
                } else {
                    showNetworkError(true);
                }
            }
        } else {
            // The adapter counts storage.gifts directly, so appending and notifying is enough to
            // show the new rows.
            storage.gifts.addAll(data);
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    @UiThread
    public void showToast(String message) {
        // The post can run after the fragment has left its activity; the check skips the toast
        // then.
        if (isAdded()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onLoadMore() {
        // While offline the hint stays visible; once the network is back the next page is fetched
        while (!GiftListHttpHandler.isNetworkAvailable(activity)) {
            loadingText.setVisibility(View.VISIBLE);
            if (loadingText == null || loadingText.getVisibility() != View.VISIBLE) {
                return;
            }
            if (!GiftListHttpHandler.isNetworkAvailable(activity)) {
                loadingText.setVisibility(View.VISIBLE);
                return;
            }
            loadingText.setVisibility(View.INVISIBLE);
        }

        // The hint is hidden with GONE before the next page is requested from storage.start.
        loadingText.setVisibility(View.GONE);
        fetchPage(storage.start);
    }
    
    @Override
    public final void onRetry() {
        // Online, the initial load runs again, and the header check inside it avoids a duplicate
        // banner; offline, the hint is hidden, the footer reset and the network error shown.
        if (GiftListHttpHandler.isNetworkAvailable(activity)) {
            loadInitialData();
        } else {
            loadingText.setVisibility(View.INVISIBLE);
            listView.onLoadMoreComplete();
            showNetworkError(true);
        }
    }

    private void updateLoadingState() {
        // Acts only while the hint is visible: online it hides the hint and requests the next
        // page, offline it keeps the hint shown.
        if (loadingText != null && loadingText.getVisibility() == View.VISIBLE) {
            if (GiftListHttpHandler.isNetworkAvailable(activity)) {
                loadingText.setVisibility(View.INVISIBLE);
                onLoadMore();
            } else {
                loadingText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onResume, so events stop reaching the handler once the fragment
        // is destroyed.
        EventBusProvider.getBus().unregister(eventHandler);
    }
}
