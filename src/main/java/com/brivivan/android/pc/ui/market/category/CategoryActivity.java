/*
 * Shows a list of app or game categories. onCreate extends the application's Dagger graph with a
 * CategoryActivityModule for this activity and injects the adapter, the fetcher and the inflater.
 * Once the views are bound, the list gets its adapter, plus a header row when the type is GAME.
 * loadCategories runs its fetch off the main thread and passes the result to showCategories, which
 * runs on the UI thread and fills the adapter. The action bar shows only a custom back view, whose
 * title depends on categoryType.
 */
package com.brivivan.android.pc.ui.market.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.category_list)
public class CategoryActivity extends BaseSherlockFragmentActivity {
    public static final String APP_TYPE = "APP";
    public static final String GAME_TYPE = "GAME";

    @Inject
    CategoryAdapter categoryAdapter;
    @ViewById
    ListView listView;
    @Inject
    CategoriesHttpHandler categoriesHttpHandler;
    /**
     * Read from the launch intent's extras and left null when absent; null gets the GAME title but
     * no GAME header row.
     */
    @Extra
    String categoryType;
    @Inject
    LayoutInflater layoutInflater;
    private ObjectGraph objectGraph;
    private ActionbarBackView actionbarBackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionbarBackView = ActionbarBackView_.build(this);
        // Must run before the views are bound, because the header and adapter setup read the
        // injected inflater and adapter.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new CategoryActivityModule(this));
        objectGraph.inject(this);
    }

    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private void injectGraph() {
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new CategoryActivityModule(this));
        objectGraph.inject(this);
    }

    @AfterViews
    private void setupViews() {
        if (TextUtils.equals(categoryType, GAME_TYPE)) {
            View v = layoutInflater.inflate(R.layout.category_list_game_item, null);
            listView.addHeaderView(v);
        } 
        listView.setAdapter(categoryAdapter);
        loadCategories(false);
    }

    @Background
    void loadCategories(boolean isNext) {
        try {
            // Any Exception from the fetch is printed and dropped, leaving the adapter with
            // whatever it held before.
            showCategories(categoriesHttpHandler.fetchCategories(true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void showCategories(AppCategoryList categories) {
        // Hands the activity to the adapter too; its rows pass it on to their tab click listeners,
        // which use it to open the tab screen.
        categoryAdapter.setData(categories, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Home, up and title are hidden so that only the custom back view fills the bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        if (TextUtils.equals(categoryType, APP_TYPE)) {
            actionbarBackView.setTitle("应用分类");
        } else {
            actionbarBackView.setTitle("游戏分类");
        }
        getSupportActionBar().setCustomView(actionbarBackView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        return true;
    }
}
