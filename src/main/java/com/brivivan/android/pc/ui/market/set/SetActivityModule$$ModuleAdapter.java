/*
 * Describes SetActivityModule to Dagger's runtime: which injection keys it serves and how it adds
 * its one binding. getBindings stores a ProvideSetActivityProvidesAdapter under the SetActivity
 * key, wrapping the module instance the caller supplies, so SetActivity resolves to that module's
 * stored activity.
 */
package com.brivivan.android.pc.ui.market.set;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class SetActivityModule$$ModuleAdapter extends ModuleAdapter<SetActivityModule> {
  /**
   * Members-injection key for SetActivity_, matching the injects entry on the module annotation.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.set.SetActivity_",};
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public SetActivityModule$$ModuleAdapter() {
    // The flags mirror the annotation: overrides true, complete false, library true; there are no
    // static injections or includes.
    super(com.brivivan.android.pc.ui.market.set.SetActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, com.brivivan.android.pc.ui.market.set.SetActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.set.SetActivity", new com.brivivan.android.pc.ui.market.set.SetActivityModule$$ModuleAdapter$ProvideSetActivityProvidesAdapter(module));
  }

  /**
   * Adds the same binding as getBindings, through a static entry point.
   */
  private static void contributeBindings(BindingsGroup map, com.brivivan.android.pc.ui.market.set.SetActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.set.SetActivity", new com.brivivan.android.pc.ui.market.set.SetActivityModule$$ModuleAdapter$ProvideSetActivityProvidesAdapter(module));
  }
}
