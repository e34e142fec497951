/*
 * A provides binding that answers requests for AppUnInstallActivity by calling the module's
 * provider method, which returns the activity the module was built with.
 */
package com.brivivan.android.pc.ui.market.appuninstall;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppUnInstallActivityModule$$ModuleAdapter$ProvideAppUnInstallActivityProvidesAdapter extends ProvidesBinding<AppUnInstallActivity>
  implements Provider<AppUnInstallActivity>
{
  private final AppUnInstallActivityModule module;

  public AppUnInstallActivityModule$$ModuleAdapter$ProvideAppUnInstallActivityProvidesAdapter(AppUnInstallActivityModule module)
  {
    // true marks the binding as a singleton, matching @Singleton. The last two arguments identify
    // the module and method, and setLibrary marks the binding as a library binding.
    super("com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivity", true, "com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivityModule", "provideAppUnInstallActivity");
    this.module = module;
    setLibrary(true);
  }

  public AppUnInstallActivity get()
  {
    return this.module.provideAppUnInstallActivity();
  }
}
