/*
 * Dagger 1 adapter for CategoryActivityModule. It allows injecting CategoryActivity_, includes no
 * modules, is marked neither complete nor library, and contributes the one CategoryActivity
 * provides binding.
 */
package com.brivivan.android.pc.ui.market.category;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class CategoryActivityModule$$ModuleAdapter extends ModuleAdapter<CategoryActivityModule> {
	/**
	 * The only class this module may inject.
	 */
	private static final String[] INJECTS = {"members/com.brivivan.android.pc.ui.market.category.CategoryActivity_"};
	private static final Class<?>[] INCLUDES = new Class[0];
	private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

	public CategoryActivityModule$$ModuleAdapter() {
		// The last two flags are complete and library, both false: dependencies may come from
		// elsewhere, and unused bindings are checked.
		super(CategoryActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
	}

	@Override
	public final void getBindings(BindingsGroup map, CategoryActivityModule module) {
		map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.category.CategoryActivity", new CategoryActivityModule$$ModuleAdapter$ProvideCategoryActivityProvidesAdapter(module));
	}
}
