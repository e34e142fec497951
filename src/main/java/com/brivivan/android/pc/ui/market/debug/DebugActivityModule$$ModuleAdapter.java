/*
 * Tells the Dagger 1 graph what DebugActivityModule offers: the types a graph built with it may
 * inject, and two bindings that call the module's provide methods. getBindings receives the module
 * instance, so each binding reads the activity that instance was built with.
 */
package com.brivivan.android.pc.ui.market.debug;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/** Module adapter of DebugActivityModule: the activity and its Context binding. */
public final class DebugActivityModule$$ModuleAdapter extends ModuleAdapter<DebugActivityModule> {
  /**
   * These are the members keys of the two types that graph.inject accepts with this module; a type
   * that is not listed is refused by that graph.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.debug.DebugActivity_", "members/com.brivivan.android.pc.ui.market.debug.DebugActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DebugActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(DebugActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final DebugActivityModule module) {
    // The true argument marks the binding as a singleton, so the graph calls provideDebugActivity
    // once and reuses the value.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.debug.DebugActivity",
        new ProvidesBinding<DebugActivity>("com.brivivan.android.pc.ui.market.debug.DebugActivity", true, "com.brivivan.android.pc.ui.market.debug.DebugActivityModule", "provideDebugActivity") {
          @Override
          public DebugActivity get() {
            return module.provideDebugActivity();
          }
        });
    // The key is the bare type name with no qualifier, so every unqualified Context injection in
    // this graph receives the activity.
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true, "com.brivivan.android.pc.ui.market.debug.DebugActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
  }
}
