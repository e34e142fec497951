/*
 * Dagger binding for the CategoryActivity key. Its get calls provideCategoryActivity on the
 * CategoryActivityModule instance passed in, and the true flag caches the result as a singleton.
 */
package com.brivivan.android.pc.ui.market.category;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that hands out the module's activity under the key of the CategoryActivity class.
 */
public final class CategoryActivityModule$$ModuleAdapter$ProvideCategoryActivityProvidesAdapter extends ProvidesBinding<CategoryActivity> implements Provider<CategoryActivity> {
	private final CategoryActivityModule module;

	public CategoryActivityModule$$ModuleAdapter$ProvideCategoryActivityProvidesAdapter(CategoryActivityModule module) {
		super("com.brivivan.android.pc.ui.market.category.CategoryActivity", true, "com.brivivan.android.pc.ui.market.category.CategoryActivityModule", "provideCategoryActivity");
		this.module = module;
		// false keeps this binding under Dagger's check for unused bindings, unlike the library
		// bindings elsewhere.
		setLibrary(false);
	}

	@Override
	public final CategoryActivity get() {
		return this.module.provideCategoryActivity();
	}
}
