/*
 * Dagger 1 binding that answers SecurityHelper lookups by calling BaseModule.provideDesHelper. The
 * lookup key is the returned type's full name, not the method name.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.SecurityHelper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BaseModule$$ModuleAdapter$ProvideDesHelperProvidesAdapter extends ProvidesBinding<SecurityHelper>
    implements Provider<SecurityHelper> {
  private final BaseModule module;

  public BaseModule$$ModuleAdapter$ProvideDesHelperProvidesAdapter(BaseModule module) {
    // True marks the binding singleton, so the graph keeps the first result and returns it on
    // later lookups.
    super("com.brivivan.android.pc.base.SecurityHelper", true, "com.brivivan.android.pc.BaseModule", "provideDesHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override public SecurityHelper get() {
    return module.provideDesHelper();
  }
}
