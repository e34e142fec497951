/*
 * Dagger 1 binding that supplies DeviceHelper by forwarding get() to the BaseModule instance given
 * at construction.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.DeviceHelper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BaseModule$$ModuleAdapter$ProvideDeviceHelperProvidesAdapter extends ProvidesBinding<DeviceHelper>
    implements Provider<DeviceHelper> {
  private final BaseModule module;

  public BaseModule$$ModuleAdapter$ProvideDeviceHelperProvidesAdapter(BaseModule module) {
    // The flag is true to match the @Singleton provider, and setLibrary exempts the binding from
    // unused-binding checks.
    super("com.brivivan.android.pc.base.DeviceHelper", true, "com.brivivan.android.pc.BaseModule", "provideDeviceHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override public DeviceHelper get() {
    return module.provideDeviceHelper();
  }
}
