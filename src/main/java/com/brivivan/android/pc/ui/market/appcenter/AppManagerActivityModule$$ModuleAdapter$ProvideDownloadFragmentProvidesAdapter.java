/*
 * Binds DownloadFragment to provideDownloadFragment as a singleton, so every
 * Lazy<DownloadFragment> in one activity's child graph resolves to one fragment built through the
 * generated DownloadFragment_ builder.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppManagerActivityModule$$ModuleAdapter$ProvideDownloadFragmentProvidesAdapter extends ProvidesBinding<DownloadFragment>
  implements Provider<DownloadFragment>
{
  private final AppManagerActivityModule module;

  public AppManagerActivityModule$$ModuleAdapter$ProvideDownloadFragmentProvidesAdapter(AppManagerActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment", true, "com.brivivan.android.pc.ui.market.appcenter.AppManagerActivityModule", "provideDownloadFragment");
    this.module = module;
    setLibrary(true);
  }

  public DownloadFragment get()
  {
    // Each call builds a fresh fragment; sharing comes from the singleton flag passed to super.
    return this.module.provideDownloadFragment();
  }
}
