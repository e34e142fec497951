/*
 * Supplies one CategoryListFragment_ page per entry in the activity's categoryKeys, passing the
 * key and the page position as arguments and taking each tab label from tabTitles. The activity's
 * arrays are read on every call, so they must be set before the pager asks for pages.
 */
package com.brivivan.android.pc.ui.market.category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CategoryTabActivity$PagerAdapter extends FragmentPagerAdapter {
	final CategoryTabActivity activity;

	public CategoryTabActivity$PagerAdapter(CategoryTabActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.categoryKeys.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index below the number of category keys; tabTitles needs at least
		// that many entries.
		return this.activity.tabTitles[position % this.activity.categoryKeys.length];
	}

	@Override
	public Fragment getItem(int position) {
		return CategoryListFragment_.builder().category(this.activity.categoryKeys[position]).index(position).build();
	}
}
