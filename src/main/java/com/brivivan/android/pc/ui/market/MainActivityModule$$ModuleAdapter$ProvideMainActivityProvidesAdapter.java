/*
 * Binds the MainActivity key in the Dagger 1 graph to the module, which returns the activity it
 * was constructed with.
 */
package com.brivivan.android.pc.ui.market;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(MainActivityModule module) {
    super("com.brivivan.android.pc.ui.market.MainActivity", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "provideMainActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override public MainActivity get() {
    // This is the same object the Context binding returns, because both module methods return one
    // field.
    return module.provideMainActivity();
    }
  }
