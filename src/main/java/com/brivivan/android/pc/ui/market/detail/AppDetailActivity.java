/*
 * Shows one app's details or pricing page inside a single fragment container, topped by a custom
 * title bar. Its fields start from defaults, which launch extras then overwrite. In onCreate the
 * activity builds a child object graph, injects itself and lets an "id" URI parameter replace the
 * package name. It then places either the price fragment or the detail fragment. The TitleView
 * shows syncTitle and a badge with the number of active downloads, and onResume refreshes that
 * badge.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.TitleView;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.apache.log4j.Logger;

@EActivity(2130903100)
public class AppDetailActivity extends BaseSherlockFragmentActivity {

	@Inject
	MyDownloadManager downloadManager;

	public TitleView titleView;
	@Extra
	String syncTitle = "同步推";
	@Extra
	String packageName = "com.brivivan.airdroid";
	@Extra
	String from;

	@Extra
	boolean isPricing;

	@Inject
	public DownLoadStatHttpHandler downLoadStatHttpHandler;

	@Inject
	DeviceHelper deviceHelper;

	@Inject
	DownloadStorage downloadStorage;

	private Logger logger = Logger.getLogger("AppDetailActivity");

	/**
	 * Child graph built in onCreate; it stays null before then.
	 */
	private ObjectGraph objectGraph;

	public ObjectGraph getObjectGraph() {
		return objectGraph;
	}

	private void injectDependencies() {
		objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(
				new AppDetailActivityModule(this));
		objectGraph.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// plus layers AppDetailActivityModule's bindings over the application graph. inject must
		// run here, because onResume's updateDownloadCount uses downloadStorage right after
		// onCreate.
		objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(
				new AppDetailActivityModule(this));
		objectGraph.inject(this);
		// An "id" query parameter in the launching URI overrides the package name extra.
		try {
			// An intent with no data makes getData return null, so the next call throws. The catch
			// below swallows that and leaves packageName as set by the extra. For example,
			// "?id=a.b" sets packageName to a.b, while an empty id keeps the extra.
			Uri data = getIntent().getData();
			String newPkgName = data.getQueryParameter("id");
			if (!TextUtils.isEmpty(newPkgName)) {
				packageName = newPkgName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// isPricing comes from the extraIsPricing extra. Both fragments receive the same
		// packageName and from, only through differently named builder methods.
		if (isPricing) {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.fragment,
							AppDetailPriceFragment_.builder()
									.packageName(packageName).from(from)
									.build()).commit();
		} else {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.fragment,
							AppDetailFragment_.builder()
									.withPackageName(packageName).withFrom(from)
									.buildFragment()).commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateDownloadCount();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Hiding the home icon and the default title leaves the custom TitleView as the only
		// content of the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// onResume's updateDownloadCount may already have created titleView with its badge.
		// Reusing it keeps that count instead of replacing the view with a fresh one.
		if (titleView == null) {
			titleView = new TitleView(this);
			titleView.hideMoreButton();
		}
		titleView.setTitle(syncTitle);
		getSupportActionBar().setCustomView(titleView,
				new ActionBar.LayoutParams(Gravity.RIGHT));

		return true;
	}

	@SuppressWarnings("unused")
	private void setTitleText(String text) {
		if (titleView != null) {
			titleView.setTitle(text);
		}
	}

	/**
	 * Creates the TitleView lazily, just as onCreateOptionsMenu does, so whichever runs first
	 * makes it. The badge equals the size of the active-download list, so three active downloads
	 * show 3.
	 */
	public final void updateDownloadCount() {
		if (titleView == null) {
			titleView = new TitleView(this);
			titleView.hideMoreButton();
		}
		int size = this.downloadStorage.getActiveDownloads().size();
		titleView.setBadgeCount(size);
	}
}
