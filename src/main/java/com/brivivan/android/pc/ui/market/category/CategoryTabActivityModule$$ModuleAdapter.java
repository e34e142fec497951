package com.brivivan.android.pc.ui.market.category;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers the module's single binding, CategoryTabActivity keyed by its class name, with
 * Dagger's bindings group, and declares what the module can inject. The INJECTS keys use the
 * "members/" prefix to request member injection of CategoryTabActivity_ and CategoryListFragment_;
 * there are no included modules or static injections.
 */
public final class CategoryTabActivityModule$$ModuleAdapter extends ModuleAdapter<CategoryTabActivityModule> {
	private static final String[] INJECTS = {"members/com.brivivan.android.pc.ui.market.category.CategoryTabActivity_", "members/com.brivivan.android.pc.ui.market.category.CategoryListFragment_"};
	private static final Class<?>[] INCLUDES = new Class[0];
	private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

	@Override
	public final void getBindings(BindingsGroup map, CategoryTabActivityModule module) {
		map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.category.CategoryTabActivity", new CategoryTabActivityModule$$ModuleAdapter$ProvideCategoryTabActivityProvidesAdapter(module));
	}

	public CategoryTabActivityModule$$ModuleAdapter() {
		// The false completeness flag matches complete = false on the module, letting injected
		// classes depend on bindings from the graph it is added to.
		super(CategoryTabActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
	}

	private static void addBindings(BindingsGroup map, CategoryTabActivityModule module) {
		map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.category.CategoryTabActivity", new CategoryTabActivityModule$$ModuleAdapter$ProvideCategoryTabActivityProvidesAdapter(module));
	}
}
