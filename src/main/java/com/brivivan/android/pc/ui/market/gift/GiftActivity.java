/*
 * Hosts the gift market screen as two tabs in a ViewPager. onCreate extends the application's
 * object graph with a GiftActivityModule bound to this activity, injects the two tab fragments and
 * loads the tab titles. setupViews runs once views are bound: it configures the toolbar, attaches
 * MyPagerAdapter and the tab strip, and opens initialTab. The adapter reads titles, listFragment
 * and userFragment directly, so all three must be set before setupPager runs.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.viewpager.PagerSlidingTabStrip;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EActivity(R.layout.market_gift_layout)
public class GiftActivity extends BaseActivity {
	public static final int TAB_LIST = 0;
	/**
	 * These tab indexes double as adapter positions; MyPagerAdapter maps exactly these two.
	 */
	public static final int TAB_USER = TAB_LIST+1;

	/**
	 * Static, so it is shared by every instance and keeps its value across launches until it is
	 * changed.
	 */
	public static int initialTab = TAB_LIST;

	@ViewById
	Toolbar toolbar;

	@ViewById(R.id.viewPager_gift)
	public ViewPager viewPager;

	@ViewById
	PagerSlidingTabStrip tabStrip;

	@Inject
	public GiftListFragment listFragment;
	@Inject
	public GiftUserFragment userFragment;

	@App
	MyApplication app;
	public GiftActivity$MyPagerAdapter pagerAdapter;
	/**
	 * Exposed through getObjectGraph; it stays null until onCreate has run.
	 */
	private ObjectGraph objectGraph;

	String[] titles;
	public Logger logger = Logger.getLogger("GiftActivity");

	public final ObjectGraph getObjectGraph() {
		return objectGraph;
	}

	private void injectDependencies() {
		objectGraph = app.getObjectGraph().plus(new GiftActivityModule(this));
        objectGraph.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        objectGraph = app.getObjectGraph().plus(new GiftActivityModule(this));
        objectGraph.inject(this);
		titles = getResources().getStringArray(R.array.market_gift_tabs);
	}

	@AfterViews
	void setupViews() {
		toolbar.setTitle(getResources().getString(R.string.market_gift));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

		setupPager();
		setupTabListener();
	}

	private void setupPager() {
		pagerAdapter = new GiftActivity$MyPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 keeps both tabs alive while off screen.
		viewPager.setOffscreenPageLimit(2);
		tabStrip.setViewPager(viewPager);
		viewPager.setCurrentItem(initialTab);
	}

	private void setupTabListener() {
		tabStrip.onPageChangeListener = new GiftActivity$1(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// Request code 1 sets the user tab's pageKey to "login"; the result code and data are
			// not checked.
			userFragment.pageKey = "login";
			break;
		default:
			break;
		}
	}
}
