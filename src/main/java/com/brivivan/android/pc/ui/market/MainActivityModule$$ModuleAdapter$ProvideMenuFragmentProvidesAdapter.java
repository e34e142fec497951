/*
 * Binds the MenuFragment key in the Dagger 1 graph to the module's provider method, and each get
 * call forwards to the stored module instance.
 */
package com.brivivan.android.pc.ui.market;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideMenuFragmentProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideMenuFragmentProvidesAdapter(MainActivityModule module) {
    super("com.brivivan.android.pc.ui.market.MenuFragment", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "provideMenuFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override public MenuFragment get() {
    // The module builds this fragment with fragmentBuilder rather than builder.
    return module.provideMenuFragment();
    }
  }
