/*
 * Binds GiftDetailActivity to provideGiftDetailActivity; get returns whatever detail activity the
 * module holds, which is null for a module built from a GiftActivity.
 */
package com.brivivan.android.pc.ui.market.gift;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class GiftActivityModule$$ModuleAdapter$ProvideGiftDetailActivityProvidesAdapter extends ProvidesBinding<GiftDetailActivity>
    implements Provider<GiftDetailActivity> {
  private final GiftActivityModule module;

  public GiftActivityModule$$ModuleAdapter$ProvideGiftDetailActivityProvidesAdapter(GiftActivityModule module) {
    // The key must match the one GiftActivityModule$$ModuleAdapter registers; true makes the
    // binding a singleton, and setLibrary lets it go unused.
    super("com.brivivan.android.pc.ui.market.gift.GiftDetailActivity", true, "com.brivivan.android.pc.ui.market.gift.GiftActivityModule", "provideGiftDetailActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public GiftDetailActivity get() {
    return module.provideGiftDetailActivity();
  }
}
