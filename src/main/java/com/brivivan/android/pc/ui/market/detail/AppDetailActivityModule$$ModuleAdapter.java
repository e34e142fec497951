/*
 * Dagger 1 adapter that describes AppDetailActivityModule to the object graph. It declares which
 * members keys the module injects and its flags. getBindings then registers the three provider
 * adapters, each tied to the same module instance.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppDetailActivityModule$$ModuleAdapter extends ModuleAdapter<AppDetailActivityModule>
{
  /**
   * These members keys name the generated subclasses ending in an underscore, not the hand-written
   * classes. This matches the module annotation's injects list.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.detail.AppDetailActivity_", "members/com.brivivan.android.pc.ui.market.detail.AppDetailFragment_", "members/com.brivivan.android.pc.ui.market.detail.AppDetailPriceFragment_" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES;

  static
  {
    INCLUDES = new Class[0];
  }

  public AppDetailActivityModule$$ModuleAdapter()
  {
    // The arguments are the module class, the injects list, no static injections, overrides false,
    // no includes, complete false and library true. They mirror the @Module annotation.
    super(AppDetailActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, AppDetailActivityModule module)
  {
    // Every adapter receives the same module, so all three bindings read the one activity stored
    // in it.
    bindings.contributeProvidesBinding("android.app.Activity", new AppDetailActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.brivivan.android.pc.ui.market.detail.AppDetailFragment", new AppDetailActivityModule$$ModuleAdapter$ProvideAppDetailFragmentProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.brivivan.android.pc.ui.market.detail.AppDetailPriceFragment", new AppDetailActivityModule$$ModuleAdapter$ProvideAppDetailPriceFragmentProvidesAdapter(module));
  }
}
