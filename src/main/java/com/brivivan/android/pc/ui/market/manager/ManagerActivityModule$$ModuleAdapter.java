/*
 * Describes ManagerActivityModule to Dagger. Its one entry point is the members of
 * ManagerActivity_, and it has no static injections or includes. It may override other bindings,
 * is incomplete and is a library. getBindings adds its single provider binding for
 * ManagerActivity.
 */
package com.brivivan.android.pc.ui.market.manager;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ManagerActivityModule$$ModuleAdapter extends ModuleAdapter<ManagerActivityModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.manager.ManagerActivity_" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] {  };
  private static final Class<?>[] INCLUDES = new Class[] {  };

  public ManagerActivityModule$$ModuleAdapter() {
    super(ManagerActivityModule.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, ManagerActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.manager.ManagerActivity", new ManagerActivityModule$$ModuleAdapter$ProvideManagerActivityProvidesAdapter(module));
  }
}
