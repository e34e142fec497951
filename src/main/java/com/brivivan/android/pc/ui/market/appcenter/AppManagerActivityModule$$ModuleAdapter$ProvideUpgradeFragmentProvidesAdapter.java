/*
 * Binds UpgradeFragment to provideUpgradeFragment as a singleton, so every Lazy<UpgradeFragment>
 * in one activity's child graph resolves to one fragment made by the generated UpgradeFragment_
 * builder.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppManagerActivityModule$$ModuleAdapter$ProvideUpgradeFragmentProvidesAdapter extends ProvidesBinding<UpgradeFragment>
  implements Provider<UpgradeFragment>
{
  private final AppManagerActivityModule module;

  public AppManagerActivityModule$$ModuleAdapter$ProvideUpgradeFragmentProvidesAdapter(AppManagerActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment", true, "com.brivivan.android.pc.ui.market.appcenter.AppManagerActivityModule", "provideUpgradeFragment");
    this.module = module;
    setLibrary(true);
  }

  public UpgradeFragment get()
  {
    // A new fragment is built on each call; the singleton flag passed to super does the sharing.
    return this.module.provideUpgradeFragment();
  }
}
