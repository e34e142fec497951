/*
 * Exposes the module's list-activity provider to the object graph as a binding. The constructor
 * registers the key for WallPaperListActivity, flagged as singleton and tied to the module method
 * by name, and get() hands back whatever that module method returns.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperListActivityProvidesAdapter
    extends ProvidesBinding
implements Provider {
  private final WallPaperActivityModule module;

  public WallPaperActivityModule$$ModuleAdapter$ProvideWallPaperListActivityProvidesAdapter
(WallPaperActivityModule module) {
    // The first argument is the lookup key, the bare class name with no qualifier; true is the
    // singleton flag, and the last two name the module and method.
    super("com.brivivan.android.pc.ui.market.wallpaper.WallPaperListActivity", true, "com.brivivan.android.pc.ui.market.wallpaper.WallPaperActivityModule", "provideWallPaperListActivity");
    this.module = module;
    // Marks this as a library binding, so the graph does not report it as unused when nothing
    // requests it.
    setLibrary(true);
  }

  private WallPaperListActivity getWallPaperListActivity() {
    return module.provideWallPaperListActivity();
  }

  @Override public final Object get() {
    return module.provideWallPaperListActivity();
  }
}
