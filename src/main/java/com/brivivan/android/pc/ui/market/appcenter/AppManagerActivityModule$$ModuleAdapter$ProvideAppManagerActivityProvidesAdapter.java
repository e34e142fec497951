/*
 * Exposes AppManagerActivityModule.provideAppManagerActivity as a singleton binding, so a graph
 * built around one module returns that module's activity for the AppManagerActivity key.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppManagerActivityModule$$ModuleAdapter$ProvideAppManagerActivityProvidesAdapter extends ProvidesBinding<AppManagerActivity>
  implements Provider<AppManagerActivity>
{
  private final AppManagerActivityModule module;

  public AppManagerActivityModule$$ModuleAdapter$ProvideAppManagerActivityProvidesAdapter(AppManagerActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity", true, "com.brivivan.android.pc.ui.market.appcenter.AppManagerActivityModule", "provideAppManagerActivity");
    this.module = module;
    // Library marks the binding as allowed to go unused during graph validation.
    setLibrary(true);
  }

  public AppManagerActivity get()
  {
    return this.module.provideAppManagerActivity();
  }
}
