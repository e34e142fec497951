/*
 * Fragment that shows the app categories for one "from" value. Once its views are bound, it
 * injects itself from the host activity's object graph and connects a RecyclerView, an
 * AppCategoryAdapter and a pull-to-refresh listener. loadData calls fetchCategories, which asks
 * marketApi for the list and passes the result, or null on failure, to showCategories. The
 * annotated subclass runs fetchCategories on a background thread and showCategories on the UI
 * thread. showCategories then fills the list, shows the empty or error view, or keeps the old list
 * and shows a toast.
 */
package com.brivivan.android.pc.ui.market.category;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.storage.beans.AppCategoryResult;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class AppCategoryFragment extends BaseLazyLoadFragment {

    @FragmentArg
    String from;

    @Inject
    MarketApi marketApi;

    @Inject
    DeviceHelper deviceHelper;

    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;

    private AppCategoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    AppCategoryActivity activity;

    @Inject
    ToastHelper toastHelper;

    /**
     * Only the first loadData call shows the full loading view; later calls, including refreshes,
     * reload quietly.
     */
    boolean isFirstLoad = true;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(2130903082, null);
    }

    @AfterViews
    void loadIfVisible() {
        // The host must be an AppCategoryActivity or this cast throws. The injected fields stay
        // null until this line has run.
        activity = (AppCategoryActivity) getActivity();
        activity.getObjectGraph().inject(this);
        // The adapter receives from, which the subclass has already read from the arguments in
        // onCreate.
        adapter = new AppCategoryAdapter(getContext(), from);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(
                R.color.main_color));
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void loadData() {
        if (isFirstLoad) {
            isFirstLoad = false;
            showLoading();
        }
        fetchCategories();
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener =
            () -> {
                // Clearing the flag first means a pull-to-refresh never shows the loading view,
                // even if it comes before the first load.
                isFirstLoad = false;
                loadData();
            };


    @Background
    void fetchCategories() {
        // Stays null when the call throws, and showCategories handles null the same way as a
        // failed response.
        AppCategoryResult result = null;
        try {
            result = marketApi.getCategoryParentList2(from);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showCategories(result);
    }


    /**
     * Runs on the UI thread. The views are null-checked because the view can be destroyed before
     * the result arrives.
     */
    @UiThread
    public void showCategories(AppCategoryResult result) {
        // The refresh spinner is stopped on every outcome, success or failure.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (recyclerView == null) {
            return;
        }
        // Only Code 0 with a non-null result counts as success; anything else goes to the failure
        // branch.
        if (result != null && result.Code == 0) {
            AppCategoryList data = result.Data;
            // An empty success clears whatever the list showed before and switches to the empty
            // view.
            if (data == null || !(data.Items.size() > 0)) {
                if (adapter.categoryList != null) {
                    adapter.categoryList.clear();
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                showEmpty(true);
            } else {
                ArrayList<AppCategory> parentCategoryList = data.Items;
                // The subcategory maps must be built before the list reaches the adapter, because
                // each row's grid reads sonMap.
                buildSonMaps(parentCategoryList);
                DeviceHelper.prepareCategoryList(result.Data.Items);
                if (adapter.categoryList != null) {
                    adapter.categoryList.clear();
                }
                // The adapter now holds the response's own list. The old list was cleared first,
                // so any other reference to it sees no items.
                adapter.categoryList = data.Items;
                recyclerView.getAdapter().notifyDataSetChanged();
                showContent();
            }
        } else {
            // On failure, an error view replaces the list only when nothing is shown yet.
            // Otherwise the stale list stays and a toast explains why, with the message chosen by
            // network availability.
            boolean isEmpty = isListEmpty();
            if (isEmpty) {
                showError(true);
            } else {
                if (NetWorkHelper.isNetworkAvailable(marketApi.context)) {
                    toastHelper.showShort(getString(R.string.network_error));
                } else {
                    toastHelper.showShort(R.string.net_offline);
                }
            }
        }
    }

    /**
     * True when there is no adapter, no list, or a list of size zero.
     */
    private boolean isListEmpty() {
        return adapter == null || adapter.categoryList == null || adapter.categoryList.size() <= 0;
    }

    /**
     * For each category, appends one map per sonList entry to sonMap, keyed "text" to match the
     * grid's SimpleAdapter. For example, sonList ["A","B"] adds {text=A} and {text=B}. Existing
     * sonMap entries are kept.
     */
    private static void buildSonMaps(ArrayList<AppCategory> parentCategoryList) {
        if (parentCategoryList.size() > 0) {

            for (int i = 0; i < parentCategoryList.size(); i++) {
                AppCategory category = parentCategoryList.get(i);
                ArrayList<String> sonList = category.sonList;
                for (int ii = 0; ii < sonList.size(); ii++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("text", sonList.get(ii));
                    category.sonMap.add(map);
                }
            }
        }
    }

    public void retryLoad() {
        // Offline, the fetch is skipped: the user gets a toast and the error view instead.
        if (NetWorkHelper.isNetworkAvailable(marketApi.context)) {
            loadData();
        } else {
            showToast(
                    activity.getResources()
                            .getString(R.string.network_not_available));
            showError(true);
        }
    }

    @UiThread
    public void showToast(String text) {
        // A fragment that is not added may have no usable activity, so the toast is skipped then.
        if (isAdded()) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }


}
