/*
 * Describes AppCategoryActivityModule to Dagger 1: which classes it can inject, that it includes
 * no other modules, and the single provides binding it adds when AppCategoryActivity calls plus on
 * the application graph.
 */
package com.brivivan.android.pc.ui.market.category;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers AppCategoryActivityModule's provider with the graph (Dagger 1 loads this adapter by its name).
 */
public final class AppCategoryActivityModule$$ModuleAdapter extends ModuleAdapter<AppCategoryActivityModule> {
  /** Members-injection keys; must match the injects list on AppCategoryActivityModule. */
  private static final String[] INJECTS = {
      "members/com.brivivan.android.pc.ui.market.category.AppCategoryActivity_",
      "members/com.brivivan.android.pc.ui.market.category.AppCategoryFragment_",
      "members/com.brivivan.android.pc.ui.market.category.AppCategoryItemView_",
  };

  /**
   * Empty: the module requests no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Empty: no other modules are pulled in alongside this one.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public AppCategoryActivityModule$$ModuleAdapter() {
    // Not complete: the rest comes from the application graph; library: unused bindings are fine.
    super(AppCategoryActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, AppCategoryActivityModule module) {
    // The key string equals the provides adapter's own key, so lookups for AppCategoryActivity
    // resolve to it.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.category.AppCategoryActivity", new AppCategoryActivityModule$$ModuleAdapter$ProvideAppCategoryActivityProvidesAdapter(module));
  }
}
