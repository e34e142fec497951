/*
 * Builds an AppCategoryListFragment_ and hands it the builder's argument bundle; build returns the
 * same result typed as Object.
 */
package com.brivivan.android.pc.ui.market.category;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppCategoryListFragment_$FragmentBuilder_ extends FragmentBuilder {
	@Override
	public final Object build() {
		return buildFragment();
	}

	public final AppCategoryListFragment buildFragment() {
		AppCategoryListFragment_ localAppCategoryListFragment_ = new AppCategoryListFragment_();
		localAppCategoryListFragment_.setArguments(this.args);
		return localAppCategoryListFragment_;
	}
}
