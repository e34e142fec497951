/*
 * Lets the injector create ApkCacheHelper through its no-argument constructor, with no members to
 * inject. The false flag means each get() builds a new instance.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ApkCacheHelper$$InjectAdapter extends Binding<ApkCacheHelper> implements Provider<ApkCacheHelper> {
  
  public ApkCacheHelper$$InjectAdapter() {
    super("com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheHelper", "members/com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheHelper", false, ApkCacheHelper.class);
  }

@Override
  public ApkCacheHelper get() {
    ApkCacheHelper result = new ApkCacheHelper();
    return result;
  }

}
