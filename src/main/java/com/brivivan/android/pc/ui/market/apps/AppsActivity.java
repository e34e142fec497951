/*
 * Hosts the app list for one category. onCreate extends the application's object graph with an
 * AppsActivityModule, injects itself and puts an AppListFragment_ for the category into the
 * container; the fragment later fetches this graph through getObjectGraph. A custom TitleView in
 * the action bar shows the title and a badge with the download task count, which is refreshed on
 * each resume.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.TitleView;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class AppsActivity extends BaseSherlockFragmentActivity {

	/**
	 * Default used unless an extra supplies a category; it is passed on to the list fragment.
	 */
	@Extra
	String category = "shopping";

	@Extra
	String title = "shopping";

	public TitleView titleView;

	@Inject
	public DownLoadStatHttpHandler statHttpHandler;

	@Inject
	MyDownloadManager downloadManager;

	/**
	 * Null until onCreate builds it.
	 */
	private ObjectGraph objectGraph;

	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the new intent for later getIntent calls; the list fragment is left as it is.
		this.setIntent(intent);
	}

	public final ObjectGraph getObjectGraph() {
		return this.objectGraph;
	}

	private void initObjectGraph() {
		objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new AppsActivityModule(this));
		objectGraph.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps);
		// Must be built before the fragment is committed, since the fragment injects itself from
		// this graph.
		objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new AppsActivityModule(this));
		objectGraph.inject(this);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, AppListFragment_.builder().category(category).build()).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Created by whichever of onResume, refreshTitle or onCreateOptionsMenu runs first.
		if (titleView == null) {
			titleView = new TitleView(this);
			titleView.hideMoreButton();
		}
		int taskCount = downloadManager.getDownloadTaskCount();
		titleView.setBadgeCount(taskCount);
	}

	private void refreshTitle() {
		if (titleView == null) {
			titleView = new TitleView(this);
			titleView.hideMoreButton();
		}
		int taskCount = downloadManager.getDownloadTaskCount();
		titleView.setBadgeCount(taskCount);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		if (titleView == null) {
			titleView = new TitleView(this);
			titleView.hideMoreButton();
		}
		// fromHtml parses markup in the title, so only its text is shown.
		titleView.setTitle(Html.fromHtml(title).toString());
		getSupportActionBar().setCustomView(titleView, new ActionBar.LayoutParams(Gravity.RIGHT));
		return true;
	}
}
