/*
 * Dagger binding that AppCategoryActivityModule$$ModuleAdapter registers under the
 * AppCategoryActivity key. get forwards to the module, which returns the activity it was
 * constructed with.
 */
package com.brivivan.android.pc.ui.market.category;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binds AppCategoryActivity to the activity passed to the module.
 */
public final class AppCategoryActivityModule$$ModuleAdapter$ProvideAppCategoryActivityProvidesAdapter extends ProvidesBinding<AppCategoryActivity>
    implements Provider<AppCategoryActivity> {
  private final AppCategoryActivityModule module;

  public AppCategoryActivityModule$$ModuleAdapter$ProvideAppCategoryActivityProvidesAdapter(AppCategoryActivityModule module) {
    // The true flag marks the binding singleton, matching @Singleton.
    super("com.brivivan.android.pc.ui.market.category.AppCategoryActivity", true, "com.brivivan.android.pc.ui.market.category.AppCategoryActivityModule", "provideAppCategoryActivity");
    this.module = module;
    // true lets the binding go unrequested without a validation error.
    setLibrary(true);
  }

  @Override
  public AppCategoryActivity get() {
    // This never creates an activity; every call returns the module's one instance.
    return module.provideAppCategoryActivity();
  }
}
