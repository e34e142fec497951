/*
 * Binds the plain android.content.Context key to MainActivityModule.provideContext, which returns
 * the module's activity. It is flagged singleton and library, and get() delegates to the module on
 * every call without caching.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context>
  implements Provider<Context>
{
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(MainActivityModule module)
  {
    super("android.content.Context", true, "com.brivivan.android.pc.ui.market.main.MainActivityModule", "provideContext");
    this.module = module;
    setLibrary(true);
  }

  public Context get()
  {
    return this.module.provideContext();
  }
}
