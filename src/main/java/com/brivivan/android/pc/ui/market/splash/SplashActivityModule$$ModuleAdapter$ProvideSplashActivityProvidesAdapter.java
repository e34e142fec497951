/*
 * Answers requests for SplashActivity by calling the module's provideSplashActivity, which returns
 * the activity the module was built with. The true passed to super marks the binding as singleton,
 * and setLibrary(true) matches the module's library flag.
 */
package com.brivivan.android.pc.ui.market.splash;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SplashActivityModule$$ModuleAdapter$ProvideSplashActivityProvidesAdapter extends ProvidesBinding<SplashActivity>
    implements Provider<SplashActivity> {
  private final SplashActivityModule module;

  public SplashActivityModule$$ModuleAdapter$ProvideSplashActivityProvidesAdapter(SplashActivityModule module) {
    super("com.brivivan.android.pc.ui.market.splash.SplashActivity", true, "com.brivivan.android.pc.ui.market.splash.SplashActivityModule", "provideSplashActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public SplashActivity get() {
    return module.provideSplashActivity();
  }

}
