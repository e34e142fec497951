/*
 * Binds the RecommendFragment key to MainActivityModule.provideRecommendFragment, which builds a
 * RecommendFragment_. The constructor passes the key, the singleton flag and the module and method
 * names. get() keeps no cache and calls the module every time.
 */
package com.brivivan.android.pc.ui.market.main;

import com.brivivan.android.pc.ui.market.recommend.RecommendFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideRecommendFragmentProvidesAdapter extends ProvidesBinding<RecommendFragment>
  implements Provider<RecommendFragment>
{
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideRecommendFragmentProvidesAdapter(MainActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.recommend.RecommendFragment", true, "com.brivivan.android.pc.ui.market.main.MainActivityModule", "provideRecommendFragment");
    this.module = module;
    setLibrary(true);
  }

  public RecommendFragment get()
  {
    return this.module.provideRecommendFragment();
  }
}
