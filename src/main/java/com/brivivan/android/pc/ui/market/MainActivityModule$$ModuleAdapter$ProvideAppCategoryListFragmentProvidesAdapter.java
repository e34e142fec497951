/*
 * Binds the AppCategoryListFragment key in the Dagger 1 graph to the module's provider method, and
 * each get call forwards to the stored module instance.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.ui.market.category.AppCategoryListFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideAppCategoryListFragmentProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideAppCategoryListFragmentProvidesAdapter(MainActivityModule module) {
    // Arguments are the binding key, the singleton flag, the module class and the method name;
    // true means the graph keeps the first instance it gets.
    super("com.brivivan.android.pc.ui.market.category.AppCategoryListFragment", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "provideAppCategoryListFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override public AppCategoryListFragment get() {
    return module.provideAppCategoryListFragment();
    }
  }
