/*
 * Serves AppManagerActivity to the graph by calling the module's provideAppManagerActivityV2.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Provider backed by {@link AppManagerActivityModule#provideAppManagerActivityV2()}.
 */
public final class AppManagerActivityModule$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter
    extends ProvidesBinding<AppManagerActivity> implements Provider<AppManagerActivity> {
  private final AppManagerActivityModule module;

  public AppManagerActivityModule$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter(AppManagerActivityModule module) {
    // The arguments are the key, a singleton flag of true that matches @Singleton, the module's
    // name and the method's name. setLibrary(true) mirrors the module's library = true.
    super("com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity", true, "com.brivivan.android.pc.ui.market.appmanager.AppManagerActivityModule", "provideAppManagerActivityV2");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public AppManagerActivity get() {
    // Delegates on every call; the module returns the one activity it stores.
    return module.provideAppManagerActivityV2();
  }
}
