/*
 * Dagger adapter for AppManagerActivityModuleV2: it lists AppManagerActivityV2_ as the injection
 * target, and getBindings registers a provides-binding keyed by AppManagerActivityV2 that calls
 * into the supplied module instance.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppManagerActivityModuleV2$$ModuleAdapter extends ModuleAdapter<AppManagerActivityModuleV2> {
  private static final String[] INJECTS = new String[] {
      "members/com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityV2_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public AppManagerActivityModuleV2$$ModuleAdapter() {
    // The arguments follow the module annotation: no overrides, not complete, and library set to
    // true.
    super(AppManagerActivityModuleV2.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AppManagerActivityModuleV2 module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityV2", new AppManagerActivityModuleV2$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter(module));
  }
}
