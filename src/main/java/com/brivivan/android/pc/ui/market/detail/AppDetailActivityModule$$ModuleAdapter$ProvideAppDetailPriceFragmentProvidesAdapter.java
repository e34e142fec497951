/*
 * Provides the AppDetailPriceFragment binding by calling provideAppDetailPriceFragment on the
 * module it holds. That method creates the fragment with its generated builder, setting no
 * arguments.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppDetailActivityModule$$ModuleAdapter$ProvideAppDetailPriceFragmentProvidesAdapter extends ProvidesBinding<AppDetailPriceFragment>
  implements Provider<AppDetailPriceFragment>
{
  private final AppDetailActivityModule module;

  public AppDetailActivityModule$$ModuleAdapter$ProvideAppDetailPriceFragmentProvidesAdapter(AppDetailActivityModule module)
  {
    // The second argument, true, means one shared fragment for each graph that holds this binding.
    // setLibrary marks the binding as library.
    super("com.brivivan.android.pc.ui.market.detail.AppDetailPriceFragment", true, "com.brivivan.android.pc.ui.market.detail.AppDetailActivityModule", "provideAppDetailPriceFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public AppDetailPriceFragment get()
  {
    return this.module.provideAppDetailPriceFragment();
  }
}
