/*
 * Binds the key for the WallPaperListFragment qualified as @Named("new") to the module's
 * new-fragment method. The binding is flagged as singleton and marked as library. Each get()
 * delegates to that method, which builds a fragment with sort 1.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperListNewFragmentProvidesAdapter
    extends ProvidesBinding
implements Provider {
  private final WallPaperActivityModule module;

  public WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperListNewFragmentProvidesAdapter
(WallPaperActivityModule module) {
    // The @Named(value=new) prefix keeps this key distinct from the hot fragment's key, even
    // though both bind the same class.
    super("@javax.inject.Named(value=new)/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment", true, "com.brivivan.android.pc.ui.market.wallpaper.WallPaperActivityModule", "provideWallPaperListNewFragment");
    this.module = module;
    setLibrary(true);
  }

  private WallPaperListFragment getWallPaperListNewFragment() {
    return module.provideWallPaperListNewFragment();
  }

  @Override public final Object get() {
    return module.provideWallPaperListNewFragment();
  }
}
