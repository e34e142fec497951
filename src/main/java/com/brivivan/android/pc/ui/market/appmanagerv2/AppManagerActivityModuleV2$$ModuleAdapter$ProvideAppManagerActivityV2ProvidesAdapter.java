/*
 * Dagger binding that answers requests for AppManagerActivityV2 by calling the module's provide
 * method, so it returns whatever activity the module was built with.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for a {@link Provider} method in
 * {@link AppManagerActivityModuleV2}.
 *
 * Module name: class com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityModuleV2
 * Method: provideAppManagerActivityV2
 *
 */
public final class AppManagerActivityModuleV2$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter extends ProvidesBinding<AppManagerActivityV2> implements Provider<AppManagerActivityV2> {
  private final AppManagerActivityModuleV2 module;

  public AppManagerActivityModuleV2$$ModuleAdapter$ProvideAppManagerActivityV2ProvidesAdapter(AppManagerActivityModuleV2 module) {
    // true marks the binding as a singleton, matching @Singleton on the provide method, and the
    // last two arguments name the module class and method; setLibrary(true) follows the module's
    // library flag.
    super("com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityV2", true, "com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityModuleV2", "provideAppManagerActivityV2");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public AppManagerActivityV2 get() {
    return module.provideAppManagerActivityV2();
  }

}
