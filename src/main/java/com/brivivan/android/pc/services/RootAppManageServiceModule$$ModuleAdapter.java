/*
 * Registers RootAppManageServiceModule with the object graph. It names the one type whose members
 * the module may inject, declares no static injections or included modules, and creates module
 * instances on request.
 */
package com.brivivan.android.pc.services;

import dagger.internal.ModuleAdapter;

/**
 * Adapter for {@link RootAppManageServiceModule}.
 */
public final class RootAppManageServiceModule$$ModuleAdapter extends ModuleAdapter<RootAppManageServiceModule> {
    /**
     * The types this module can inject.
     */
    private static final String[] INJECTS = {
          "members/com.brivivan.android.pc.services.RootAppManageService",
  };

    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

    private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public RootAppManageServiceModule$$ModuleAdapter() {
    // The trailing false and true carry the module's complete = false and library = true settings.
    super(RootAppManageServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public final RootAppManageServiceModule newModule() {
    return new RootAppManageServiceModule();
  }
}
