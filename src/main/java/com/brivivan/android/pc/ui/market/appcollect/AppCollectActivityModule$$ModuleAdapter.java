/*
 * Describes to Dagger what AppCollectActivityModule contributes. It names the members-injection
 * key of AppCollectActivity_ as its injection target and declares no static injections and no
 * included modules. getBindings then registers its only binding, which returns the module's
 * activity.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppCollectActivityModule$$ModuleAdapter extends ModuleAdapter<AppCollectActivityModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.appcollect.AppCollectActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AppCollectActivityModule$$ModuleAdapter() {
    // complete false lets this module leave dependencies for other modules to satisfy; library
    // true keeps its unused bindings from being reported as errors.
    super(AppCollectActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, /*complete*/false, /*library*/true);
  }

  @Override public void getBindings(BindingsGroup map, AppCollectActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcollect.AppCollectActivity", new AppCollectActivityModule$$ModuleAdapter$ProvideAppManagerActivityProvidesAdapter(module));
  }
}
