/*
 * Shows one category's apps in a tabbed pager. onCreate builds the activity's object graph before
 * the super call. initViews then builds tabs from the extras, sets up the toolbar, and either
 * shows the error layout or wires up the pager adapter and the tab strip. The pager adapter and
 * the fragments it creates read tabs and getObjectGraph from this activity.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.viewpager.PagerSlidingTabStrip;

import dagger.ObjectGraph;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * The apps of one category, opened from a category row (AppCategoryItemView): tab 0 lists the
 * parent category itself and tab i + 1 the i-th sub-category of tabsText; categoryPosition picks
 * the tab shown first. Each tab is an AppListFragment_ for its name; the fragments and their rows
 * inject themselves from getObjectGraph(). Written from AppListActivity_ and its callers.
 */
@EActivity
public class AppListActivity extends BaseActivity
{
    @Extra
    String categoryName;
    @Extra
    int categoryPosition;
    @Extra
    ArrayList<String> tabsText;

    Toolbar toolbar;
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    LinearLayout loadingLayout;
    LinearLayout errorLayout;

    /** The category names the tabs list, the parent category first. */
    final ArrayList<String> tabs = new ArrayList<String>();
    private ObjectGraph objectGraph;

    public final ObjectGraph getObjectGraph()
    {
        return objectGraph;
    }

    /**
     * Extends the application graph with this activity; fragments that attach before onCreate
     * finishes (a restored state) call this themselves.
     */
    final void initObjectGraph()
    {
        // plus keeps the application's bindings and adds this activity as a singleton; inject then
        // fills this activity's own fields.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new AppListActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        // The graph must exist before the pager's fragments attach and inject themselves.
        if (objectGraph == null)
            initObjectGraph();
        super.onCreate(bundle);
    }

    /** The tab titles: the parent category, then its sub-categories in order. */
    final ArrayList<String> buildTabs()
    {
        // categoryName "Games" with tabsText [Puzzle, Racing] gives [Games, Puzzle, Racing]. A
        // null categoryName leaves only the sub-categories, so tab 0 is then the first of them.
        ArrayList<String> list = new ArrayList<String>();
        if (categoryName != null)
            list.add(categoryName);
        if (tabsText != null)
            list.addAll(tabsText);
        return list;
    }

    /** Runs once the views are bound (AppListActivity_.onViewChanged). */
    void initViews()
    {
        // Html.fromHtml renders any markup in the category name for the title.
        toolbar.setTitle(categoryName == null ? "" : Html.fromHtml(categoryName));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Cleared first so that a second call does not append the names again.
        tabs.clear();
        tabs.addAll(buildTabs());
        if (tabs.isEmpty())
        {
            // Nothing to list: no category was passed.
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        viewPager.setAdapter(new AppListActivity$PagerAdapter(this, getSupportFragmentManager()));
        // Keeps one page on each side alive, so neighbouring tabs keep their loaded lists.
        viewPager.setOffscreenPageLimit(1);
        tabStrip.setViewPager(viewPager);
        // One tab only (no sub-categories): the strip has nothing to choose from.
        tabStrip.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        // Position 0 is the pager's default. An out-of-range position, such as 5 with three tabs,
        // is ignored and tab 0 shows.
        if (categoryPosition > 0 && categoryPosition < tabs.size())
            viewPager.setCurrentItem(categoryPosition);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
