/*
 * Wraps the module's provideAppManagerActivity method as a singleton binding, keyed by the
 * AppCollectActivity class name, so a Dagger graph can hand out the activity instance the module
 * was constructed with.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppCollectActivityModule$$ModuleAdapter$ProvideAppManagerActivityProvidesAdapter extends ProvidesBinding<AppCollectActivity>
    implements Provider<AppCollectActivity> {
  private final AppCollectActivityModule module;

  public AppCollectActivityModule$$ModuleAdapter$ProvideAppManagerActivityProvidesAdapter(AppCollectActivityModule module) {
    // Arguments are the binding key, the singleton flag, the declaring module's name and the
    // providing method's name.
    super("com.brivivan.android.pc.ui.market.appcollect.AppCollectActivity", true, "com.brivivan.android.pc.ui.market.appcollect.AppCollectActivityModule", "provideAppManagerActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override public AppCollectActivity get() {
    return module.provideAppManagerActivity();
  }
}
