/*
 * Dagger binding that lets the object graph build ApkCacheHelper through its no-argument @Inject
 * constructor; the false flag marks it as not a singleton, so get returns a fresh instance on each
 * call.
 */
package com.brivivan.android.pc.base;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ApkCacheHelper$$InjectAdapter extends Binding<ApkCacheHelper>
  implements Provider<ApkCacheHelper>
{
  public ApkCacheHelper$$InjectAdapter()
  {
    super("com.brivivan.android.pc.base.ApkCacheHelper", "members/com.brivivan.android.pc.base.ApkCacheHelper", false, ApkCacheHelper.class);
  }

  @Override
  public ApkCacheHelper get()
  {
    return new ApkCacheHelper();
  }

  private static ApkCacheHelper newInstance()
  {
    return new ApkCacheHelper();
  }
}
