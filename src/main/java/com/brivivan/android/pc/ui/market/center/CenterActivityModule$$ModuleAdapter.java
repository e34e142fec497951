/*
 * Tells Dagger what CenterActivityModule contributes: the classes it may inject and its two
 * bindings. Each binding is wrapped in a provides adapter that calls back into the module instance
 * passed to getBindings.
 */
package com.brivivan.android.pc.ui.market.center;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/** Module adapter of CenterActivityModule: the activity and its Context binding. */
public final class CenterActivityModule$$ModuleAdapter extends ModuleAdapter<CenterActivityModule> {
  /**
   * Members keys for both CenterActivity_ and CenterActivity, so either type can be passed to
   * ObjectGraph.inject on this graph.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.center.CenterActivity_", "members/com.brivivan.android.pc.ui.market.center.CenterActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CenterActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(CenterActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, CenterActivityModule module) {
    // Both adapters wrap the same module instance, so the CenterActivity and Context keys resolve
    // to one activity object.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.center.CenterActivity", new CenterActivityModule$$ModuleAdapter$ProvideCenterActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new CenterActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
  }
}
