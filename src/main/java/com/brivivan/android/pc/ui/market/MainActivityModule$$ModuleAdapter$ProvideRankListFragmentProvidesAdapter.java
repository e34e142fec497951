/*
 * Binds the RankListFragment key in the Dagger 1 graph to the module's provider method, and each
 * get call forwards to the stored module instance.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.ui.market.ranklist.RankListFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideRankListFragmentProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideRankListFragmentProvidesAdapter(MainActivityModule module) {
    super("com.brivivan.android.pc.ui.market.ranklist.RankListFragment", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "provideRankListFragment");
    this.module = module;
    // Marks this as a library binding, so the graph does not report an error if nothing injects
    // RankListFragment.
    setLibrary(true);
  }

  @Override public RankListFragment get() {
    return module.provideRankListFragment();
    }
  }
