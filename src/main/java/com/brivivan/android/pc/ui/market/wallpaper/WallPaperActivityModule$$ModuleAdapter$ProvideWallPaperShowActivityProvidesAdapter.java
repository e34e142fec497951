/*
 * Exposes the module's show-activity provider to the object graph under the WallPaperShowActivity
 * key, flagged as singleton and marked as library. get() returns the module's stored activity,
 * which is null unless the module was built with a WallPaperShowActivity.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperShowActivityProvidesAdapter
    extends ProvidesBinding
implements Provider {
  private final WallPaperActivityModule module;

  public WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperShowActivityProvidesAdapter
(WallPaperActivityModule module) {
    super("com.brivivan.android.pc.ui.market.wallpaper.WallPaperShowActivity", true, "com.brivivan.android.pc.ui.market.wallpaper.WallPaperActivityModule", "provideWallPaperShowActivity");
    this.module = module;
    setLibrary(true);
  }

  private WallPaperShowActivity getWallPaperShowActivity() {
    return module.provideWallPaperShowActivity();
  }

  @Override public final Object get() {
    return module.provideWallPaperShowActivity();
  }
}
