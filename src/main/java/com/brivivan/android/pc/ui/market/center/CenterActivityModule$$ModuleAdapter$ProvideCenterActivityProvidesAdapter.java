/*
 * Binds the CenterActivity key in CenterActivityModule's graph by handing every get() to the
 * module's provideCenterActivity, so each lookup returns the activity the module was built with.
 */
package com.brivivan.android.pc.ui.market.center;


import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/** Serves the CenterActivity of CenterActivityModule: the running activity. */
public final class CenterActivityModule$$ModuleAdapter$ProvideCenterActivityProvidesAdapter extends ProvidesBinding<CenterActivity>
    implements Provider<CenterActivity> {
  private final CenterActivityModule module;

  public CenterActivityModule$$ModuleAdapter$ProvideCenterActivityProvidesAdapter(CenterActivityModule module) {
    // Passes the key, the singleton flag (true, from @Singleton), the owning module and the method
    // name; setLibrary(true) mirrors library = true on the module, so the binding may go unused
    // without failing graph validation.
    super("com.brivivan.android.pc.ui.market.center.CenterActivity", true, "com.brivivan.android.pc.ui.market.center.CenterActivityModule", "provideCenterActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public CenterActivity get() {
    return module.provideCenterActivity();
  }
}
