/*
 * Binds the key for a MainPageFragment named "game" to MainActivityModule.provideGameFragment. The
 * Named prefix in the key keeps it apart from the "app" fragment binding. get() delegates to the
 * module on every call, and the binding is flagged singleton and library.
 */
package com.brivivan.android.pc.ui.market.main;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideGameFragmentProvidesAdapter extends ProvidesBinding<MainPageFragment>
  implements Provider<MainPageFragment>
{
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideGameFragmentProvidesAdapter(MainActivityModule module)
  {
    super("@javax.inject.Named(value=game)/com.brivivan.android.pc.ui.market.main.MainPageFragment", true, "com.brivivan.android.pc.ui.market.main.MainActivityModule", "provideGameFragment");
    this.module = module;
    setLibrary(true);
  }

  public MainPageFragment get()
  {
    return this.module.provideGameFragment();
  }
}
