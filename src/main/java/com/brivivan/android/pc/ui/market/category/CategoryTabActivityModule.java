/*
 * Dagger module that makes the current CategoryTabActivity injectable as a singleton; complete =
 * false lets its injected classes depend on bindings from the application graph it is added to.
 */
package com.brivivan.android.pc.ui.market.category;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, injects = {CategoryTabActivity_.class, CategoryListFragment_.class})
public class CategoryTabActivityModule {
	private CategoryTabActivity activity;

	public CategoryTabActivityModule(CategoryTabActivity activity) {
		this.activity = activity;
	}

	@Provides
	@Singleton
	public CategoryTabActivity provideCategoryTabActivity() {
		return this.activity;
	}
}
