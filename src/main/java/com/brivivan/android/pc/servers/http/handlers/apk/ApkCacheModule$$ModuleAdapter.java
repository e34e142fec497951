/*
 * Describes ApkCacheModule to the injector: the five members/ keys list the classes it may inject,
 * and it has no static injections or includes. The false complete flag lets their dependencies
 * stay unresolved here. newModule creates the empty module.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import dagger.internal.ModuleAdapter;

public final class ApkCacheModule$$ModuleAdapter extends ModuleAdapter<ApkCacheModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager", "members/com.brivivan.android.pc.MyApplication_", "members/com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheThread", "members/com.brivivan.android.pc.servers.http.handlers.Appv2Handler", "members/com.brivivan.android.pc.servers.http.handlers.CommonNewHandler" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ApkCacheModule$$ModuleAdapter() {
    super(ApkCacheModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

@Override
  public ApkCacheModule newModule() {
    return new ApkCacheModule();
  }

}
