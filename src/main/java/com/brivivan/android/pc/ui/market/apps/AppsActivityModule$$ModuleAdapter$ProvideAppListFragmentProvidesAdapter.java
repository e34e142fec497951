/*
 * Wraps AppsActivityModule.provideAppListFragment as a graph binding keyed by the fragment's class
 * name. Its get() delegates to the module, which builds a new fragment through its builder.
 */
package com.brivivan.android.pc.ui.market.apps;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppsActivityModule$$ModuleAdapter$ProvideAppListFragmentProvidesAdapter extends ProvidesBinding<AppListFragment>
  implements Provider<AppListFragment>
{
  private final AppsActivityModule module;

  public AppsActivityModule$$ModuleAdapter$ProvideAppListFragmentProvidesAdapter(AppsActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.apps.AppListFragment", true, "com.brivivan.android.pc.ui.market.apps.AppsActivityModule", "provideAppListFragment");
    this.module = module;
    // Library marking lets the graph accept this binding even if nothing requests it.
    setLibrary(true);
  }

  @Override
  public final AppListFragment get()
  {
    return this.module.provideAppListFragment();
  }
}
