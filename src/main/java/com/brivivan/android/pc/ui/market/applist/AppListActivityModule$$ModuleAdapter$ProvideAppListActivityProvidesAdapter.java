/*
 * Binds the AppListActivity key to the module's provideAppListActivity, so every injection point
 * in the activity's graph gets the one activity the module was built with. setLibrary(true) lets
 * the binding go unused without an error.
 */
package com.brivivan.android.pc.ui.market.applist;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binds AppListActivity to the activity passed to the module.
 */
public final class AppListActivityModule$$ModuleAdapter$ProvideAppListActivityProvidesAdapter extends ProvidesBinding<AppListActivity>
    implements Provider<AppListActivity> {
  private final AppListActivityModule module;

  public AppListActivityModule$$ModuleAdapter$ProvideAppListActivityProvidesAdapter(AppListActivityModule module) {
    // The true flag marks the binding singleton, matching @Singleton.
    super("com.brivivan.android.pc.ui.market.applist.AppListActivity", true, "com.brivivan.android.pc.ui.market.applist.AppListActivityModule", "provideAppListActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public AppListActivity get() {
    return module.provideAppListActivity();
  }
}
