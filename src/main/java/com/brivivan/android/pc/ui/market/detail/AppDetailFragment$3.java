/*
 * Click handler for one category chip, used when an app has no tags. It opens the app list for the
 * category's alias and passes the category name for display.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.ui.market.apps.AppsActivity_;

class AppDetailFragment$3 implements View.OnClickListener {
	final AppDetailFragment fragment;
	final AppCategory category;

	AppDetailFragment$3(AppDetailFragment detailFragment, AppCategory appCategory) {
		fragment = detailFragment;
		category = appCategory;
	}

	@Override
	public void onClick(View view) {
		AppsActivity_.intent(this.fragment.getActivity()).category(this.category.alias).categoryName(this.category.name).start();
	}
}
