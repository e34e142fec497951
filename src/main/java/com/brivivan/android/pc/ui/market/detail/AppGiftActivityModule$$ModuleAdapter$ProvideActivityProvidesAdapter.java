/*
 * Dagger provides-binding for AppGiftListActivity. It is keyed on the activity's class name and
 * flagged singleton by the true argument. get simply returns whatever the module's provideActivity
 * returns, which is the activity stored in the module.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppGiftActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter extends ProvidesBinding<AppGiftListActivity>
  implements Provider<AppGiftListActivity>
{
  private final AppGiftActivityModule module;

  public AppGiftActivityModule$$ModuleAdapter$ProvideActivityProvidesAdapter(AppGiftActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.detail.AppGiftListActivity", true, "com.brivivan.android.pc.ui.market.detail.AppGiftActivityModule", "provideActivity");
    this.module = module;
    setLibrary(true);
  }

  public final AppGiftListActivity get()
  {
    return this.module.provideActivity();
  }
}
