/*
 * Binds GiftListFragment to provideGiftListFragment, which builds a new fragment on each call; the
 * singleton flag makes the graph keep the first one.
 */
package com.brivivan.android.pc.ui.market.gift;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class GiftActivityModule$$ModuleAdapter$ProvideGiftListFragmentProvidesAdapter extends ProvidesBinding<GiftListFragment>
    implements Provider<GiftListFragment> {
  private final GiftActivityModule module;

  public GiftActivityModule$$ModuleAdapter$ProvideGiftListFragmentProvidesAdapter(GiftActivityModule module) {
    // true marks the binding as singleton; setLibrary(true) lets the binding stay unused without a
    // graph error.
    super("com.brivivan.android.pc.ui.market.gift.GiftListFragment", true, "com.brivivan.android.pc.ui.market.gift.GiftActivityModule", "provideGiftListFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public GiftListFragment get() {
    return module.provideGiftListFragment();
  }
}
