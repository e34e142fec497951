/*
 * Wraps AppsActivityModule.provideAppsActivity as a graph binding keyed by the activity's class
 * name. Its get() returns whatever activity instance the module was constructed with.
 */
package com.brivivan.android.pc.ui.market.apps;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppsActivityModule$$ModuleAdapter$ProvideAppsActivityProvidesAdapter extends ProvidesBinding<AppsActivity>
  implements Provider<AppsActivity>
{
  private final AppsActivityModule module;

  public AppsActivityModule$$ModuleAdapter$ProvideAppsActivityProvidesAdapter(AppsActivityModule module)
  {
    // The true argument marks the binding as a singleton.
    super("com.brivivan.android.pc.ui.market.apps.AppsActivity", true, "com.brivivan.android.pc.ui.market.apps.AppsActivityModule", "provideAppsActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final AppsActivity get()
  {
    return this.module.provideAppsActivity();
  }
}
