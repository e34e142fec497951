/*
 * Runtime adapter for the check-service module: it lists the members keys of the two services the
 * module may inject, has no static injections or includes, and creates module instances.
 */
package com.brivivan.android.pc.services;

import dagger.internal.ModuleAdapter;

public final class BaseCheckServiceModule$$ModuleAdapter extends ModuleAdapter<BaseCheckServiceModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.services.CheckUpdateService_", "members/com.brivivan.android.pc.services.CheckDownloadService_" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BaseCheckServiceModule$$ModuleAdapter() {
    // The flags mean not overriding, not complete and library, matching the module annotation.
    super(BaseCheckServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public BaseCheckServiceModule newModule() {
    return new BaseCheckServiceModule();
  }
}
