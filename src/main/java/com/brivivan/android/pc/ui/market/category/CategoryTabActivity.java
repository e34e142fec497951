/*
 * Activity showing a tabbed pager of category lists, fed by extras for tab titles, category keys,
 * the starting tab and a title. onCreate extends the application's Dagger object graph with a
 * CategoryTabActivityModule and injects this activity. Once views are bound, setupViews creates
 * the pager adapter, links the tab indicator and selects currentItem. onCreateOptionsMenu replaces
 * the standard action bar contents with the back view, relying on setupViews having already
 * created it.
 */
package com.brivivan.android.pc.ui.market.category;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;
import com.viewpagerindicator.TabPageIndicator;

import dagger.ObjectGraph;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903137)
public class CategoryTabActivity extends BaseSherlockFragmentActivity {
	@ViewById(R.id.category_tab_viewpager)
	ViewPager viewPager;
	@ViewById(R.id.tab_indicator)
	TabPageIndicator tabIndicator;
	@Extra
	String[] tabTitles;
	@Extra
	String[] categoryKeys;
	@Extra
    int currentItem;
	@Extra
	String title;
	private CategoryTabActivity$PagerAdapter pagerAdapter;
	private ActionbarBackView actionbarBack;
	private ObjectGraph objectGraph;

	/**
	 * Null until onCreate has built the graph.
	 */
	public final ObjectGraph getObjectGraph() {
		return objectGraph;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// plus layers the module's bindings over the application graph, so this activity can be
		// provided as a singleton within the new graph only.
		this.objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new Object[]{new CategoryTabActivityModule(this)});
		this.objectGraph.inject(this);
	}

	private void injectGraph() {
		this.objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new CategoryTabActivityModule(this));
		this.objectGraph.inject(this);
	}

	@AfterViews
	final void setupViews() {
		this.actionbarBack = ActionbarBackView_.build(this);
		// The adapter reads categoryKeys and tabTitles from this activity, so those extras must
		// already be loaded.
		this.pagerAdapter = new CategoryTabActivity$PagerAdapter(this, getSupportFragmentManager());
		this.viewPager.setAdapter(this.pagerAdapter);
		this.tabIndicator.setViewPager(this.viewPager);
		this.tabIndicator.setCurrentItem(this.currentItem);
		// Keeps up to 7 pages on each side of the current one alive, so the lists of nearby tabs
		// are not destroyed and reloaded when switching.
		this.viewPager.setOffscreenPageLimit(7);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With home, up and title hidden and the custom view enabled, the back view is the only
		// thing shown in the bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		this.actionbarBack.setTitle("休闲益智");
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the back view spans the bar's width at its
		// own height.
		getSupportActionBar().setCustomView(this.actionbarBack, new ActionBar.LayoutParams(-1, -2));
		return true;
	}
}
