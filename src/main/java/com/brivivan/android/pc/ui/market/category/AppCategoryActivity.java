/*
 * Category screen for apps or games. onCreate extends the application's Dagger graph with
 * AppCategoryActivityModule and injects the activity. Once the toolbar is bound, setupViews sets
 * the title and places an AppCategoryFragment built with type(). app and mode must be set before
 * onCreate runs.
 */
package com.brivivan.android.pc.ui.market.category;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActivity;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * The category screen opened from the home header: one AppCategoryFragment for apps (mode 1) or
 * games (mode 2). Written from AppCategoryActivity_ and its callers; the fragment, item views and
 * adapter inject themselves from getObjectGraph().
 */
@EActivity
public class AppCategoryActivity extends BaseActivity {

    /**
     * These are the two values type() returns, passed to the fragment as its from argument.
     */
    public static final String TYPE_APP = "APP";
    public static final String TYPE_GAME = "GAME";

    /** 2 opens the game categories, any other mode the app categories. */
    @Extra
    int mode;

    MyApplication app;
    Toolbar toolbar;
    /**
     * Stays null until onCreate, so anything that injects from it must come later.
     */
    private ObjectGraph objectGraph;

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /** The category type sent to the backend for this mode. */
    String type() {
        // For example, mode 2 gives "GAME", and modes 0 or 1 give "APP".
        return mode == 2 ? TYPE_GAME : TYPE_APP;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The graph must exist before the fragment attaches, since it injects itself from it.
        objectGraph = app.getObjectGraph().plus(new AppCategoryActivityModule(this));
        objectGraph.inject(this);
    }

    /**
     * Runs only after the toolbar is bound. getSupportActionBar is non-null here because
     * setSupportActionBar has just installed the toolbar.
     */
    void setupViews() {
        toolbar.setTitle(getResources().getString(
                mode == 2 ? R.string.category_title_game : R.string.category_title_app));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_wrapper, AppCategoryFragment_.builder().withFrom(type()).build())
                .commit();
    }
}
