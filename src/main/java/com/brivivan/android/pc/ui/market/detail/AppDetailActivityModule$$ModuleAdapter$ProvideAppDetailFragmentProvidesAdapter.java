/*
 * Provides the AppDetailFragment binding by calling provideAppDetailFragment on the module it
 * holds. That method builds a fresh fragment through the generated builder.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppDetailActivityModule$$ModuleAdapter$ProvideAppDetailFragmentProvidesAdapter extends ProvidesBinding<AppDetailFragment>
  implements Provider<AppDetailFragment>
{
  private final AppDetailActivityModule module;

  public AppDetailActivityModule$$ModuleAdapter$ProvideAppDetailFragmentProvidesAdapter(AppDetailActivityModule module)
  {
    // The second argument, true, makes the graph keep the first fragment built and reuse it.
    // setLibrary marks the binding as library.
    super("com.brivivan.android.pc.ui.market.detail.AppDetailFragment", true, "com.brivivan.android.pc.ui.market.detail.AppDetailActivityModule", "provideAppDetailFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public AppDetailFragment get()
  {
    return this.module.provideAppDetailFragment();
  }
}
