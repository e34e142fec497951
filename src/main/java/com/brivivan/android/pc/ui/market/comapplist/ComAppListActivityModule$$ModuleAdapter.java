/*
 * Describes ComAppListActivityModule to Dagger: the keys it can inject, its flags, and the two
 * provider bindings it adds to a graph. When the module joins a graph, getBindings wraps the
 * module instance in one adapter per @Provides method and registers each adapter under the key of
 * the type that method returns.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for ComAppListActivityModule.
 */
public final class ComAppListActivityModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * Each entry uses the members/ prefix, which marks a members-injection key, one for each of the
   * three underscore subclasses listed in the module's injects attribute.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity_", "members/com.brivivan.android.pc.ui.market.comapplist.AppListItemView_", "members/com.brivivan.android.pc.ui.market.comapplist.ComAppFragment_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ComAppListActivityModule$$ModuleAdapter() {
    // The booleans are overrides=false, complete=false and library=true, mirroring the @Module
    // annotation. Because the module is incomplete, bindings it lacks may be supplied by the graph
    // it is added to.
    super(ComAppListActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, Object module) {
    // The cast assumes the graph passes the same module instance this adapter describes.
    ComAppListActivityModule typedModule = (ComAppListActivityModule) module;
    // Both adapters share typedModule, so the Context and ComAppListActivity bindings resolve
    // through one activity reference.
    bindings.contributeProvidesBinding("android.content.Context", new ComAppListActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(typedModule));
    bindings.contributeProvidesBinding("com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity", new ComAppListActivityModule$$ModuleAdapter$ProvideAppRankActivityProvidesAdapter(typedModule));
  }
}
