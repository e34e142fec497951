/*
 * Builds a CategoryListFragment_ by collecting the category key under "argCategory" and the tab
 * position under "index" in the builder's argument bundle, then attaching that bundle to the new
 * fragment in build.
 */
package com.brivivan.android.pc.ui.market.category;

import org.androidannotations.api.builder.FragmentBuilder;

public class CategoryListFragment_$FragmentBuilder_ extends FragmentBuilder {
	@Override
	public final CategoryListFragment build() {
		CategoryListFragment_ fragment = new CategoryListFragment_();
		fragment.setArguments(this.args);
		return fragment;
	}

	public final CategoryListFragment_$FragmentBuilder_ category(String category) {
		this.args.putString("argCategory", category);
		return this;
	}

	public final CategoryListFragment_$FragmentBuilder_ index(int index) {
		this.args.putInt("index", index);
		return this;
	}
}
