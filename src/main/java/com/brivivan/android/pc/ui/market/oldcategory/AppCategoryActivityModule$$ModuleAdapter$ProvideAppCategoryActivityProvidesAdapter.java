/*
 * Binds the AppCategoryActivity key to the module's provideAppCategoryActivity method, so each
 * request for that key through a graph holding the module gets the activity instance passed to the
 * module's constructor.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Provides a binding to {@code @Provides AppCategoryActivity}.
 */
public final class AppCategoryActivityModule$$ModuleAdapter$ProvideAppCategoryActivityProvidesAdapter extends ProvidesBinding<AppCategoryActivity> implements Provider<AppCategoryActivity> {
  private final AppCategoryActivityModule module;

  public AppCategoryActivityModule$$ModuleAdapter$ProvideAppCategoryActivityProvidesAdapter(AppCategoryActivityModule module) {
    // Arguments are the binding key, the singleton flag, and the module class and method name that
    // describe the binding.
    super("com.brivivan.android.pc.ui.market.oldcategory.AppCategoryActivity", true, "com.brivivan.android.pc.ui.market.oldcategory.AppCategoryActivityModule", "provideAppCategoryActivity");
    this.module = module;
    // Marked as library so the graph does not complain if nothing requests this binding.
    setLibrary(true);
  }

  @Override public AppCategoryActivity get() {
    return module.provideAppCategoryActivity();
  }
}
