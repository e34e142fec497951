/*
 * Binds the MainActivity key to MainActivityModule.provideMainActivity, which returns the same
 * activity that the Context binding supplies. It is flagged singleton and library, and get()
 * simply delegates to the module each time.
 */
package com.brivivan.android.pc.ui.market.main;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter extends ProvidesBinding<MainActivity>
  implements Provider<MainActivity>
{
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(MainActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.main.MainActivity", true, "com.brivivan.android.pc.ui.market.main.MainActivityModule", "provideMainActivity");
    this.module = module;
    setLibrary(true);
  }

  public MainActivity get()
  {
    return this.module.provideMainActivity();
  }
}
