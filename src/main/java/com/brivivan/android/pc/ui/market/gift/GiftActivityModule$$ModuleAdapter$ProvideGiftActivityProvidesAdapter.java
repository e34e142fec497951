/*
 * Binds the GiftActivity key to GiftActivityModule.provideGiftActivity, so each request returns
 * the activity the module was built with.
 */
package com.brivivan.android.pc.ui.market.gift;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class GiftActivityModule$$ModuleAdapter$ProvideGiftActivityProvidesAdapter extends ProvidesBinding<GiftActivity>
    implements Provider<GiftActivity> {
  private final GiftActivityModule module;

  public GiftActivityModule$$ModuleAdapter$ProvideGiftActivityProvidesAdapter(GiftActivityModule module) {
    // true marks the binding as singleton; setLibrary(true) lets it go unused without a graph
    // error.
    super("com.brivivan.android.pc.ui.market.gift.GiftActivity", true, "com.brivivan.android.pc.ui.market.gift.GiftActivityModule", "provideGiftActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public GiftActivity get() {
    return module.provideGiftActivity();
  }
}
