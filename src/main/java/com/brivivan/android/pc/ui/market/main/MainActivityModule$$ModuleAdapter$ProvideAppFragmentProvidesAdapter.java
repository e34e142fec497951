/*
 * Binds the key for a MainPageFragment named "app" to MainActivityModule.provideAppFragment. The
 * true flag marks it singleton, matching @Singleton there, and setLibrary(true) marks it as a
 * library binding. get() keeps no cache and calls the module on each invocation.
 */
package com.brivivan.android.pc.ui.market.main;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideAppFragmentProvidesAdapter extends ProvidesBinding<MainPageFragment>
  implements Provider<MainPageFragment>
{
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideAppFragmentProvidesAdapter(MainActivityModule module)
  {
    super("@javax.inject.Named(value=app)/com.brivivan.android.pc.ui.market.main.MainPageFragment", true, "com.brivivan.android.pc.ui.market.main.MainActivityModule", "provideAppFragment");
    this.module = module;
    setLibrary(true);
  }

  public MainPageFragment get()
  {
    return this.module.provideAppFragment();
  }
}
