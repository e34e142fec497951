/*
 * Dagger binding that answers requests for android.app.Activity by calling provideActivity on the
 * AppsActivityModule it was built with. The true flag makes it a singleton, and setLibrary(true)
 * lets it go unused without error.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.app.Activity;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppsActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
  implements Provider<Activity>
{
  private final AppsActivityModule module;

  public AppsActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter(AppsActivityModule module)
  {
    super("android.app.Activity", true, "com.brivivan.android.pc.ui.market.apps.AppsActivityModule", "provideActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final Activity get()
  {
    return this.module.provideActivity();
  }
}
