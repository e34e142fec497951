/*
 * Describes AppManagerActivityModule to Dagger's graph: the member-injection key it serves as an
 * entry point for and the binding it contributes.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link
 * AppManagerActivityModule}.
 */
public final class AppManagerActivityModule$$ModuleAdapter extends ModuleAdapter<AppManagerActivityModule> {
  /**
   * Only AppManagerActivity_ is listed as an injection target, matching injects in the module
   * annotation.
   */
  private static final String[] INJECTS = new String[] {
      "members/com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public AppManagerActivityModule$$ModuleAdapter() {
    // After the empty lists come overrides = false, complete = false and library = true, which
    // mirror the module annotation.
    super(com.brivivan.android.pc.ui.market.appmanager.AppManagerActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AppManagerActivityModule module) {
    // Registers the single provider under the AppManagerActivity key, together with the module
    // instance the graph was given.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity", new com.brivivan.android.pc.ui.market.appmanager.AppManagerActivityModule$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter(module));
  }
}
