/*
 * Exposes the module's HD show-activity provider to the object graph under the
 * WallPaperShowHDActivity key, flagged as singleton and marked as library. get() returns the
 * module's stored activity, which is null unless the module was built with a
 * WallPaperShowHDActivity.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperShowHDActivityProvidesAdapter
    extends ProvidesBinding
implements Provider {
  private final WallPaperActivityModule module;

  public WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperShowHDActivityProvidesAdapter
(WallPaperActivityModule module) {
    super("com.brivivan.android.pc.ui.market.wallpaper.WallPaperShowHDActivity", true, "com.brivivan.android.pc.ui.market.wallpaper.WallPaperActivityModule", "provideWallPaperShowHDActivity");
    this.module = module;
    setLibrary(true);
  }

  private WallPaperShowHDActivity getWallPaperShowHDActivity() {
    return module.provideWallPaperShowHDActivity();
  }

  @Override public final Object get() {
    return module.provideWallPaperShowHDActivity();
  }
}
