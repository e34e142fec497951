/*
 * Binds UninstallFragment to provideUninstallFragment as a singleton, so each
 * Lazy<UninstallFragment> resolved within one activity's child graph yields the same fragment from
 * the generated UninstallFragment_ builder.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppManagerActivityModule$$ModuleAdapter$ProvideUninstallFragmentProvidesAdapter extends ProvidesBinding<UninstallFragment>
  implements Provider<UninstallFragment>
{
  private final AppManagerActivityModule module;

  public AppManagerActivityModule$$ModuleAdapter$ProvideUninstallFragmentProvidesAdapter(AppManagerActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment", true, "com.brivivan.android.pc.ui.market.appcenter.AppManagerActivityModule", "provideUninstallFragment");
    this.module = module;
    setLibrary(true);
  }

  public UninstallFragment get()
  {
    // The module builds a new fragment per call; the singleton flag given to super makes the graph
    // share it.
    return this.module.provideUninstallFragment();
  }
}
