/*
 * Binds the AppFeedFragment key in the Dagger 1 graph to the module's provider method, and each
 * get call forwards to the stored module instance.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideAppFeedFragmentProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideAppFeedFragmentProvidesAdapter(MainActivityModule module) {
    super("com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "provideAppFeedFragment");
    this.module = module;
    // Marks this as a library binding, so the graph does not report an error if nothing injects
    // AppFeedFragment.
    setLibrary(true);
  }

  @Override public AppFeedFragment get() {
    return module.provideAppFeedFragment();
    }
  }
