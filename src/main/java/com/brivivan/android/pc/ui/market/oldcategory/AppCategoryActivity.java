/*
 * Hosts the category grid screen. On creation it extends the application's object graph with a
 * module that provides this activity, then puts an AppCategoryFragment carrying the type extra
 * into the fragment_wrapper container. The fragment later pulls its dependencies from
 * getObjectGraph, so the graph must exist before the fragment is attached. When the options menu
 * is created, the action bar's home and title are hidden, and a custom back view shows a title
 * chosen by type.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import android.os.Bundle;
import android.text.TextUtils;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.app_category_activity)
public class AppCategoryActivity extends BaseSherlockFragmentActivity {

    @Extra
    String type;

    public static final String TYPE_APP = "APP";
    public static final String TYPE_GAME = "GAME";

    /**
     * Child graph built in injectGraph; it is null until onCreate has run.
     */
    private ObjectGraph objectGraph;

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private ActionbarBackView actionbarBackView;

    private void injectGraph() {
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(
            new AppCategoryActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment transaction, so the graph is ready when the fragment injects
        // itself from it.
        injectGraph();
        actionbarBackView = ActionbarBackView_.build(AppCategoryActivity.this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_wrapper, AppCategoryFragment_.builder().setType(type).build()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // TextUtils.equals accepts a null type; any value other than TYPE_APP, including null,
        // gets the second title.
        if (TextUtils.equals(type, TYPE_APP)) {
            actionbarBackView.setTitle("应用分类");
        } else {
            actionbarBackView.setTitle("游戏分类");
        }
        getSupportActionBar().setCustomView(actionbarBackView,
            new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        // Returning true keeps the menu shown.
        return true;
    }

}
