/*
 * Dagger 1 binding that hands NetWorkHelper requests to BaseModule.provideNetWorkHelper through
 * the module reference held in its field.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.NetWorkHelper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BaseModule$$ModuleAdapter$ProvideNetWorkHelperProvidesAdapter extends ProvidesBinding<NetWorkHelper>
    implements Provider<NetWorkHelper> {
  private final BaseModule module;

  public BaseModule$$ModuleAdapter$ProvideNetWorkHelperProvidesAdapter(BaseModule module) {
    // True makes the graph cache the first NetWorkHelper, matching the @Singleton annotation on
    // the provider method.
    super("com.brivivan.android.pc.base.NetWorkHelper", true, "com.brivivan.android.pc.BaseModule", "provideNetWorkHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override public NetWorkHelper get() {
    return module.provideNetWorkHelper();
  }
}
