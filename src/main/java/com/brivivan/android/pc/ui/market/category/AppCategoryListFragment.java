/*
 * Shows app categories in a sticky-header grid and loads them over the network when the shared
 * list is empty. After the views are bound, setUp injects dependencies from the activity's object
 * graph and, if the device is online, calls showAppList. showAppList either shows the cached
 * content or shows a progress state and starts fetchAppList on a background thread, whose result
 * comes back through onListLoaded on the UI thread. onListLoaded copies the fetched items into the
 * injected categoryList and refreshes the adapter. initStates and createFadeInAnimation let
 * callers retry a load; the second retries only after an offline setup.
 */
package com.brivivan.android.pc.ui.market.category;

import android.view.LayoutInflater;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class AppCategoryListFragment extends MyExProgressFragment {
    public static Logger logger = Logger.getLogger("AppCategoryListFragment");
    @Inject
    AppCategoryListAdapter adapter;
    @Inject
    AppCategoryList categoryList;
    @Inject
    ImageLoader imageLoader;
    @Inject
    CategoriesHttpHandler httpHandler;
    @Inject
    MainActivity mainActivity;
    @ViewById(R.id.gridView)
    StickyGridHeadersGridView gridView;
    // false when the network was unavailable during setup
    public boolean cacheLoaded = true;

    @Override
    public final View createEmptyView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_empty_app_list, null);
    }

    /** The category grid: the fragment's content. */
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.category_grid_fragment, null);
    }

    /**
     * Injection happens here rather than at construction, so the injected fields are null until
     * the views are bound; the activity must be a MainActivity or the cast throws
     * ClassCastException.
     */
    @AfterViews
    private void setUp() {
        ((MainActivity) getActivity()).getObjectGraph().inject(this);
        if (CategoriesHttpHandler.isNetworkAvailable(getActivity())) {
            showAppList(false);
            cacheLoaded = true;
        } else {
            showError(true);
            cacheLoaded = false;
        }
        // Image loading keeps going during a slow scroll but pauses while the grid flings
        // (pauseOnScroll false, pauseOnFling true).
        gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
    }

    final void showAppList(boolean refresh) {
        // A non-empty shared list is shown at once without a fetch; for example, with 12 cached
        // categories the refresh flag is ignored and no request is made.
        if (categoryList.app.size() > 0) {
            showContent();
        } else {
            showProgress();
            fetchAppList(refresh);
        }
        // The adapter is attached in both branches, so a later notifyDataSetChanged from
        // onListLoaded redraws this same grid.
        gridView.setAdapter(adapter);
    }

    @UiThread
    public void onListLoaded(AppCategoryList appCategoryList) {
        // a failed load shows the empty state when online, the error state when offline
        if (appCategoryList == null)
            if (CategoriesHttpHandler.isNetworkAvailable(mainActivity))
                showEmpty(true);
            else
                showError(true);
        else {
            // Updates the injected list in place through replaceApp instead of reassigning the
            // field.
            categoryList.replaceApp(appCategoryList.app);
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    @Background
    void fetchAppList(boolean refresh) {
        // Stays null when fetchCategories throws, and onListLoaded treats null as a failed load.
        AppCategoryList appCategoryList = null;
        try {
            // refresh is passed straight through to the handler; setUp passes false and initStates
            // passes true.
            appCategoryList = httpHandler.fetchCategories(refresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called on the background thread; the @UiThread annotation on onListLoaded moves the
        // callback to the main thread.
        onListLoaded(appCategoryList);
    }

    @Override
    public final void initStates() {
        // Retries with refresh true, though showAppList still skips the fetch when the list
        // already has items.
        if (CategoriesHttpHandler.isNetworkAvailable(mainActivity))
            showAppList(true);
        else
            showError(true);
    }

    // reloads the list if it could not be loaded during setup
    public final void createFadeInAnimation() {
        if (!cacheLoaded)
            initStates();
    }
}
