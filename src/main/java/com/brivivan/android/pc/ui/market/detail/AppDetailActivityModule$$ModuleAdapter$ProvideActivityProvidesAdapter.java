/*
 * Provides the Activity binding by calling provideActivity on the module it holds. That returns
 * the activity given to the module's constructor.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.app.Activity;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppDetailActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
  implements Provider<Activity>
{
  private final AppDetailActivityModule module;

  public AppDetailActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter(AppDetailActivityModule module)
  {
    // The arguments are the key, true for a single shared instance, and the module's class and
    // method name. setLibrary marks the binding as library.
    super("android.app.Activity", true, "com.brivivan.android.pc.ui.market.detail.AppDetailActivityModule", "provideActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Activity get()
  {
    return this.module.provideActivity();
  }
}
