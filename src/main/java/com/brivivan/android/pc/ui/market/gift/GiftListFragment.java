/*
 * Shows a paged list of gifts fetched from MarketApi, with pull-to-refresh and load-more. Once the
 * views are bound, loadIfVisible injects dependencies from the host GiftActivity, registers the
 * bus handler and wires the adapter and listeners. loadData calls loadGifts, which requests the
 * page held in page and hands the result, or null after an exception, to showGifts. showGifts
 * reports a failure, shows the empty state, or replaces or extends the adapter's items and
 * advances page.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.storage.beans.GiftsData;
import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;
import com.sch.rfview.AnimRFRecyclerView;
import com.sch.rfview.manager.AnimRFLinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class GiftListFragment extends BaseLazyLoadFragment {
	@Inject
	GiftActivity activity;
	@Inject
	MarketApi marketApi;
	@Inject
	ToastHelper toastHelper;
	@Inject
	UserStorage userStorage;
	@Inject
	DeviceHelper deviceHelper;

	@ViewById
	AnimRFRecyclerView recyclerView;

	@ViewById
	SwipeRefreshLayout refreshLayout;

	@ViewById(R.id.emptyView)
	TextView emptyView;

	GiftListAdapter adapter;
	private AnimRFLinearLayoutManager layoutManager;

	public Logger logger = Logger.getLogger("GiftListFragment");

	/**
	 * Next page to request: starts at 1, goes back to 1 on pull-to-refresh and rises by one after
	 * each page that returns items.
	 */
	int page = 1;

	@Override
	public final View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_gift_list, null);
	}

	/**
	 * Cleared by the first loadData and set again by reload, so only those requests show the full
	 * loading view.
	 */
	private boolean firstLoad = true;

	@AfterViews
	final void loadIfVisible() {
		((GiftActivity) getActivity()).getObjectGraph().inject(this);
		EventBusProvider.getBus().register(eventHandler);
		adapter = new GiftListAdapter(getContext());
		recyclerView.setRefreshEnable(false);
		recyclerView.setHasFixedSize(true);
		layoutManager = new AnimRFLinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		View loadMoreView = View.inflate(getContext(), R.layout.load_more_view, null);
		recyclerView.addFootView(loadMoreView);

		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
		refreshLayout.setOnRefreshListener(refreshListener);
		recyclerView.setLoadDataListener(new GiftListFragment$1(this));
	}

	SwipeRefreshLayout.OnRefreshListener refreshListener = new GiftListFragment$2(this);

	@Override
	public final void loadData() {
		// the loading view is shown only for the first request
		if (firstLoad) {
			firstLoad = false;
			showLoading();
		}
		loadGifts();
	}

	@Background
	void loadGifts() {
		GiftsResult result = null;
		try {
			// Any exception is printed and leaves result null, which showGifts handles the same
			// way as a non-zero Code.
			result = marketApi.getGiftList2(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showGifts(result);
	}

	@UiThread
	public void showGifts(GiftsResult result) {
		try {
			if (refreshLayout != null && refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
			recyclerView.loadMoreComplate();
			// Failure: with nothing listed, the error view is shown; otherwise the list stays and
			// a toast names a server or network error, as NetWorkHelper judges from the API's
			// context.
			if (result == null || result.Code != 0) {
				if (isAdapterEmpty()) {
					showError(true);
				} else if (NetWorkHelper.isNetworkAvailable(marketApi.context)) {
					toastHelper.showShort(R.string.server_error);
				} else {
					toastHelper.showShort(R.string.network_error);
				}
				return;
			}
			GiftsData giftsData = result.Data;
			// No items: on page 1 the list is emptied and the empty view shown; past page 1 with
			// items already listed, only a toast appears and page is unchanged, so the next
			// load-more asks for the same page.
			if (giftsData == null || giftsData.Items.size() <= 0) {
				if (page == 1) {
					if (adapter.items != null) {
						adapter.items.clear();
					}
					recyclerView.getAdapter().notifyDataSetChanged();
				} else if (!isAdapterEmpty()) {
					toastHelper.showShort(R.string.cannot_load_more);
					return;
				}
				setLoading(false);
				showEmpty(activity.getResources().getString(R.string.gift_is_empty));
				return;
			}
			// Example: page 1 returns 10 items, which replace the list and set page to 2;
			// load-more then appends page 2's items and sets page to 3.
			if (page == 1) {
				if (adapter.items != null) {
					adapter.items.clear();
				}
				adapter.items = giftsData.Items;
				recyclerView.getAdapter().notifyDataSetChanged();
			} else {
				if (adapter.items == null) {
					adapter.items = new ArrayList<Gift>();
				}
				adapter.items.addAll(giftsData.Items);
				recyclerView.getAdapter().notifyDataSetChanged();
			}
			page += 1;
			showContent();
		}
		catch (Exception e) {
		}
	}

	private boolean isAdapterEmpty() {
		return (adapter == null) || (adapter.items == null) || (adapter.items.size() <= 0);
	}

	private GiftListFragment$EventHandler eventHandler = new GiftListFragment$EventHandler(this);


	/**
	 * Re-arms firstLoad so the loading view shows again; page is left unchanged.
	 */
	public final void reload() {
		firstLoad = true;
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusProvider.getBus().unregister(eventHandler);
	}

	@UiThread
	public void showToast(String msg) {
		// The call may run later from the UI queue, so the toast is skipped once the fragment is
		// no longer attached.
		if (isAdded()) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	/** Shows the loading view, or leaves it for the content (the base fragment has no such switch). */
	void setLoading(boolean loading) {
		if (loading) {
			showLoading();
		} else {
			showContent();
		}
	}
}
