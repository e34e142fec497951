/*
 * Dagger binding that answers requests for CategoryTabActivity by calling the module's
 * provideCategoryTabActivity each time get is called. The super arguments give the provided key, a
 * true singleton flag matching @Singleton on the provider method, and the module class and method
 * name.
 */
package com.brivivan.android.pc.ui.market.category;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CategoryTabActivityModule$$ModuleAdapter$ProvideCategoryTabActivityProvidesAdapter extends ProvidesBinding<CategoryTabActivity> implements Provider<CategoryTabActivity> {
	private final CategoryTabActivityModule module;

	public CategoryTabActivityModule$$ModuleAdapter$ProvideCategoryTabActivityProvidesAdapter(CategoryTabActivityModule module) {
		super("com.brivivan.android.pc.ui.market.category.CategoryTabActivity", true, "com.brivivan.android.pc.ui.market.category.CategoryTabActivityModule", "provideCategoryTabActivity");
		this.module = module;
		setLibrary(false);
	}

	private CategoryTabActivity provideCategoryTabActivity() {
		return this.module.provideCategoryTabActivity();
	}

	@Override
	public final CategoryTabActivity get() {
		return this.module.provideCategoryTabActivity();
	}
}
