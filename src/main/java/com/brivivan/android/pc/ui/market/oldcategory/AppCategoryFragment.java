/*
 * Shows the category grid, using the loading, error and no-network states from its
 * progress-fragment base. After the views are bound, initViews injects the fragment from the
 * hosting activity's graph, attaches the adapter and starts a load when the network is up.
 * fetchCategories calls the HTTP handler off the UI thread. onCategoriesLoaded then runs on the UI
 * thread and either installs the result in the adapter or picks an error state. initStates repeats
 * the load with force set.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import android.view.LayoutInflater;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.base.MyGridView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class AppCategoryFragment extends MyExProgressFragment {

    @Inject
    AppCategoryAdapter adapter;

    @ViewById
    MyGridView gridView;

    @FragmentArg
    String type;

    @Inject
    CategoriesHttpHandler categoriesHttpHandler;

    @Inject
    ImageLoader imageLoader;

    public ArrayList<AppCategory> categories = new ArrayList<AppCategory>();

    @Inject
    AppCategoryActivity activity;

    public boolean networkAvailable = true;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.app_category_grid_fragment, null);
    }

    @AfterViews
    void initViews() {
        ((AppCategoryActivity) getActivity()).getObjectGraph().inject(this);
        if (CategoriesHttpHandler.isNetworkAvailable(getActivity())) {
            loadCategories(false);
            networkAvailable = true;
        } else {
            showNoNetwork(true);
            networkAvailable = false;
        }
        // Pauses image loading during flings but not during ordinary scrolling.
        gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
        gridView.setAdapter(adapter);
    }

    final void loadCategories(boolean force) {
        // A non-empty local list skips the request and shows the content directly.
        if (categories.size() > 0) {
            showContent();
        } else {
            showProgress();
            fetchCategories(force);
        }
    }

    @Background
    void fetchCategories(boolean force) {
        AppCategoryList appCategoryList = null;
        // Any exception leaves the result null, which onCategoriesLoaded treats as a failure.
        try {
            appCategoryList = categoriesHttpHandler.fetchCategories(force);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onCategoriesLoaded(appCategoryList);
    }

    @UiThread
    public void onCategoriesLoaded(AppCategoryList appCategoryList) {
        // Null means the load failed; a network check then chooses between the load-error and
        // no-network states.
        if (appCategoryList == null) {
            if (CategoriesHttpHandler.isNetworkAvailable(activity)) {
                showLoadError(true);
            } else {
                showNoNetwork(true);
            }
        } else {
            // The adapter takes the response's app list by reference.
            adapter.categories = appCategoryList.app;
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    @Override
    public void initStates() {
        // Unlike the first load in initViews, this passes force=true to the handler.
        if (CategoriesHttpHandler.isNetworkAvailable(activity)) {
            loadCategories(true);
        } else {
            showNoNetwork(true);
        }
    }

}
