/*
 * Binds the GameFeedFragment key in the Dagger 1 graph to the module's provider method, and each
 * get call forwards to the stored module instance.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideGameFeedFragmentProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvideGameFeedFragmentProvidesAdapter(MainActivityModule module) {
    super("com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "provideGameFeedFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override public GameFeedFragment get() {
    // There are no checks here, so whatever the module's builder yields is what gets injected.
    return module.provideGameFeedFragment();
    }
  }
