package com.brivivan.android.pc.ui.market.oldcategory;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link Module}s and their resolved injectable {@link Binding}s.
 *
 * @see dagger.Module
 * @see dagger.internal.Binding
 * @see Linker
 */
public final class AppCategoryActivityModule$$ModuleAdapter extends ModuleAdapter<AppCategoryActivityModule> {
  /**
   * Keys carry the "members/" prefix because these classes are injected by field, not constructed
   * by the graph.
   */
  private static final String[] INJECTS = new String[] {
        "members/com.brivivan.android.pc.ui.market.oldcategory.AppCategoryFragment_",
        "members/com.brivivan.android.pc.ui.market.oldcategory.AppCategoryActivity_",
      };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public AppCategoryActivityModule$$ModuleAdapter() {
    // The trailing flags say the module does not override others, is not complete and is a library
    // module, matching the @dagger.Module attributes.
    super(AppCategoryActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Provides this module's contributed bindings and static injections to the graph. This method is
   * only invoked if this module contributes bindings or static injections.
   */
  @Override public void getBindings(BindingsGroup map, AppCategoryActivityModule module) {
    // Registers the only binding this module adds, under the same key the adapters use to request
    // AppCategoryActivity.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.oldcategory.AppCategoryActivity", new AppCategoryActivityModule$$ModuleAdapter$ProvideAppCategoryActivityProvidesAdapter(module));
  }
}
