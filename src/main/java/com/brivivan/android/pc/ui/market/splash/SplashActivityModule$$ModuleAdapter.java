/*
 * Describes SplashActivityModule to the graph: it may inject SplashActivity_, it has no static
 * injections or includes, and it contributes one binding. That binding maps the SplashActivity key
 * to the module's provider method.
 */
package com.brivivan.android.pc.ui.market.splash;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class SplashActivityModule$$ModuleAdapter extends ModuleAdapter<SplashActivityModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.splash.SplashActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SplashActivityModule$$ModuleAdapter() {
    // The three booleans carry, in order, overrides=true, complete=false and library=true from the
    // module annotation.
    super(SplashActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, SplashActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.splash.SplashActivity", new SplashActivityModule$$ModuleAdapter$ProvideSplashActivityProvidesAdapter(module));
  }

}
