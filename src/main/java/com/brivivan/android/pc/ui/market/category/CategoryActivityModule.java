/*
 * Supplies one binding to CategoryActivity's graph: the running activity, kept from construction
 * and returned unchanged as a singleton, so everything injected into CategoryActivity_ shares that
 * same instance.
 */
package com.brivivan.android.pc.ui.market.category;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The graph of CategoryActivity: the application graph plus this activity. complete=false lets the
 * adapter, inflater and HTTP handler come from the application graph it extends.
 */
@Module(complete = false, injects = {CategoryActivity_.class})
public class CategoryActivityModule {
	private CategoryActivity activity;

	public CategoryActivityModule(CategoryActivity activity) {
		this.activity = activity;
	}

	@Provides
	@Singleton
	public CategoryActivity provideCategoryActivity() {
		return this.activity;
	}
}
