/*
 * Paged list of gifts for the url fragment argument. onCreate injects dependencies from the host
 * AppGiftListActivity's object graph. Once views are bound, initList starts the first load when
 * online, sets the adapter, pauses image loading while flinging, and listens for load-more.
 * fetchGifts requests the current page in the background. onGiftsLoaded, on the UI thread, appends
 * the items, advances page and chooses the content, empty, toast or error state.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.storage.beans.GiftsData;
import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class AppGiftFragment extends MyExProgressFragment
  implements LoadMoreListView.OnLoadMoreListener
{

    @Inject
    MarketApi marketApi;
    @Inject
    AppGiftAdapter adapter;
    @Inject
    ImageLoader imageLoader;
    @ViewById(android.R.id.list)
    LoadMoreListView listView;
    @ViewById(R.id.empty)
    TextView emptyView;
    @FragmentArg
    String url;
    private List<Gift> gifts;
    /**
     * Next page to request. It starts at 1 and rises by one after every response with Code 0, even
     * one that has no items.
     */
    private int page;
    AppGiftListActivity activity;

    public AppGiftFragment()
    {
        gifts = new ArrayList<>();
        page = 1;
    }

    /**
     * If gifts are already held, shows content without a network call; otherwise shows progress
     * and starts a fetch of the current page.
     */
    private void loadGifts()
    {
        if (gifts.size() > 0)
        {
            showContent();
            return;
        } else
        {
            gifts.clear();
            showProgress();
            fetchGifts();
            return;
        }
    }

    public final View createContentView(LayoutInflater layoutinflater)
    {
        return layoutinflater.inflate(R.layout.app_gift_list_fragment, null);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Must follow super.onCreate and come before any injected field is used. The cast throws
        // if the host is not an AppGiftListActivity.
        activity = (AppGiftListActivity)getActivity();
        activity.getObjectGraph().inject(this);
    }

    public final void onRetry()
    {
        // When offline, a retry shows a toast, hides the empty view, ends any pending load-more
        // indicator and stays in the error state.
        if (NetWorkHelper.isConnected(marketApi.context))
        {
            loadGifts();
            return;
        } else
        {
            showToast(activity.getResources().getString(R.string.network_not_available));
            emptyView.setVisibility(View.GONE);
            listView.onLoadMoreComplete();
            showError(true);
            return;
        }
    }

	@AfterViews
    final void initList()
    {
        if (NetWorkHelper.isConnected(marketApi.context))
        {
            loadGifts();
        } else
        {
            showError(true);
        }
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
        listView.setOnLoadMoreListener(this);
    }

    @Background
    void fetchGifts()
    {
        // Any exception leaves giftsresult null, which onGiftsLoaded treats as a failed load.
        GiftsResult giftsresult = null;
        try {
			giftsresult = marketApi.getApkGiftList2(url, page);
		} catch (Exception e) {
			e.printStackTrace();
		}
        onGiftsLoaded(giftsresult);
    }

    @UiThread
    void onGiftsLoaded(GiftsResult giftsresult)
    {
        // Ends the load-more indicator first, whatever the outcome.
        listView.onLoadMoreComplete();
        // Code 0 marks success. Example: with 20 gifts held, a success with no items shows the
        // no_more_data toast and a failure shows progress_load_error; with no gifts held, these
        // cases become the empty state and the error state instead.
        if (giftsresult != null && giftsresult.Code == 0)
        {
            page = 1 + page;
            GiftsData giftsdata = giftsresult.Data;
            if (giftsresult.Data != null && giftsresult.Data.Items.size() > 0)
            {
                gifts.addAll(giftsdata.Items);
                // Passes the fragment's own list, so the adapter and the fragment share one list.
                adapter.setGifts(gifts);
                showContent();
                return;
            }
            if (gifts.size() > 0)
            {
                showToast(activity.getResources().getString(R.string.no_more_data));
                return;
            } else
            {
                showEmpty(true);
                return;
            }
        }
        if (gifts.size() > 0)
        {
            showToast(activity.getResources().getString(R.string.progress_load_error));
            return;
        } else
        {
            showError(true);
            return;
        }
    }

    @UiThread
    public void showToast(String message)
    {
        // Shown only while the fragment is attached to its activity.
        if (isAdded())
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    // Called by the list when more items are requested.
    public final void onLoadMore()
    {
        // When offline, shows the empty view and stops the indicator. updateEmptyState then checks
        // the network again and, if it is back, hides the view and retries the load.
        if (!NetWorkHelper.isConnected(marketApi.context))
        {
            emptyView.setVisibility(View.VISIBLE);
            updateEmptyState();
            listView.onLoadMoreComplete();
            return;
        } else
        {
            emptyView.setVisibility(View.GONE);
            fetchGifts();
            return;
        }
    }

    /**
     * Does nothing unless the empty view exists and is visible.
     */
    private void updateEmptyState()
    {
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE)
            if (NetWorkHelper.isConnected(marketApi.context))
            {
                emptyView.setVisibility(View.GONE);
                onLoadMore();
                return;
            } else
            {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
    }
}
