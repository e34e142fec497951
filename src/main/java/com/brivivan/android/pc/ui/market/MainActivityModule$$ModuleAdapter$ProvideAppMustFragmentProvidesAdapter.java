/*
 * Binds the AppMustFragment key in the Dagger 1 graph to the module's provider method, and each
 * get call forwards to the stored module instance.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.ui.market.appmust.AppMustFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideAppMustFragmentProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideAppMustFragmentProvidesAdapter(MainActivityModule module) {
    // The key must equal the key getBindings registers this adapter under; true asks the graph to
    // treat the binding as a singleton.
    super("com.brivivan.android.pc.ui.market.appmust.AppMustFragment", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "provideAppMustFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override public AppMustFragment get() {
    return module.provideAppMustFragment();
    }
  }
