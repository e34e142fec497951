/*
 * Binds the key for the WallPaperListFragment qualified as @Named("hot") to the module's
 * hot-fragment method. The binding is flagged as singleton and marked as library. Each get()
 * delegates to that method, which builds a fragment with sort 2.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperListHotFragmentProvidesAdapter
    extends ProvidesBinding
implements Provider {
  private final WallPaperActivityModule module;

  public WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperListHotFragmentProvidesAdapter
(WallPaperActivityModule module) {
    // The key carries the qualifier as a prefix before the slash, so it matches only injection
    // points annotated @Named("hot").
    super("@javax.inject.Named(value=hot)/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment", true, "com.brivivan.android.pc.ui.market.wallpaper.WallPaperActivityModule", "provideWallPaperListHotFragment");
    this.module = module;
    setLibrary(true);
  }

  private WallPaperListFragment getWallPaperListHotFragment() {
    return module.provideWallPaperListHotFragment();
  }

  @Override public final Object get() {
    return module.provideWallPaperListHotFragment();
  }
}
