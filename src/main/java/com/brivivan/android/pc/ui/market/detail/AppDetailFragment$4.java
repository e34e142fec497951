/*
 * Click handler for one recommended app. It opens another detail screen for that app's package and
 * title, passes the fragment's recommendUrl as the source, and applies the same transition
 * animations as a screenshot tap.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

import com.brivivan.android.pc.storage.beans.App;

class AppDetailFragment$4 implements View.OnClickListener {
	final AppDetailFragment fragment;
	final App app;

	AppDetailFragment$4(AppDetailFragment detailFragment, App recommendedApp) {
		fragment = detailFragment;
		app = recommendedApp;
	}

	@Override
	public void onClick(View view) {
		AppDetailActivity_.intent(this.fragment.activity)
				.packageName(this.app.packageName).appName(this.app.title)
				.from(this.fragment.recommendUrl).start();
		this.fragment.activity.overridePendingTransition(
				2130968578, 2130968577);
	}
}
