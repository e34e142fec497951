package com.brivivan.android.pc.services;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides an entry point
 * for {@link ObjectGraph} to get the object with all dependencies being resolved.
 *
 * Module name: class com.brivivan.android.pc.services.CheckUpdateServiceModule
 * Used by: members/com.brivivan.android.pc.services.CheckUpdateService_
 * Override: no
 */

public final class CheckUpdateServiceModule$$ModuleAdapter extends ModuleAdapter<CheckUpdateServiceModule> {
  /**
   * The members/ prefix marks field injection into an existing instance rather than construction
   * from the graph.
   */
  private static final String[] INJECTS = new String[] {
      "members/com.brivivan.android.pc.services.CheckUpdateService_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public CheckUpdateServiceModule$$ModuleAdapter() {
    // Flags match the annotation: does not override, includes nothing, is incomplete, and is a
    // library.
    super(CheckUpdateServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CheckUpdateServiceModule newModule() {
    return new CheckUpdateServiceModule();
  }
}
