/*
 * Supplies android.content.Context to the Dagger 1 graph from the module, which hands back the
 * activity it was built with.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(MainActivityModule module) {
    // The singleton flag is true, so every Context injection in one graph shares the first result.
    super("android.content.Context", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "provideContext");
    this.module = module;
    setLibrary(true);
  }

  @Override public Context get() {
    return module.provideContext();
    }
  }
