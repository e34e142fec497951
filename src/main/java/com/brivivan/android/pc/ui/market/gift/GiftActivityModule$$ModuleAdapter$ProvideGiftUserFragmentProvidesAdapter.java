/*
 * Binds GiftUserFragment to provideGiftUserFragment, which builds a new fragment on each call; the
 * singleton flag makes the graph keep the first one.
 */
package com.brivivan.android.pc.ui.market.gift;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class GiftActivityModule$$ModuleAdapter$ProvideGiftUserFragmentProvidesAdapter extends ProvidesBinding<GiftUserFragment>
    implements Provider<GiftUserFragment> {
  private final GiftActivityModule module;

  public GiftActivityModule$$ModuleAdapter$ProvideGiftUserFragmentProvidesAdapter(GiftActivityModule module) {
    // true marks the binding as singleton; setLibrary(true) lets the binding stay unused without a
    // graph error.
    super("com.brivivan.android.pc.ui.market.gift.GiftUserFragment", true, "com.brivivan.android.pc.ui.market.gift.GiftActivityModule", "provideGiftUserFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public GiftUserFragment get() {
    return module.provideGiftUserFragment();
  }
}
