/*
 * Binds the Context key to provideContext, so anything in the activity's child graph that asks for
 * a Context receives the activity held by the module.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppManagerActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context>
  implements Provider<Context>
{
  private final AppManagerActivityModule module;

  public AppManagerActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(AppManagerActivityModule module)
  {
    // true marks the binding singleton, so the graph reuses the first Context it gets.
    super("android.content.Context", true, "com.brivivan.android.pc.ui.market.appcenter.AppManagerActivityModule", "provideContext");
    this.module = module;
    setLibrary(true);
  }

  public Context get()
  {
    return this.module.provideContext();
  }
}
