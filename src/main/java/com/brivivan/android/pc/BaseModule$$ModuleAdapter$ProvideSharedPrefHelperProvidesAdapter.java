/*
 * Dagger 1 binding that serves CommonPrefsHelper by calling BaseModule.provideSharedPrefHelper.
 * The binding key is the returned type, so the method's different name does not affect lookups.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.CommonPrefsHelper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BaseModule$$ModuleAdapter$ProvideSharedPrefHelperProvidesAdapter extends ProvidesBinding<CommonPrefsHelper>
    implements Provider<CommonPrefsHelper> {
  private final BaseModule module;

  public BaseModule$$ModuleAdapter$ProvideSharedPrefHelperProvidesAdapter(BaseModule module) {
    // Singleton flag true, so every CommonPrefsHelper injection in one graph receives the same
    // object.
    super("com.brivivan.android.pc.base.CommonPrefsHelper", true, "com.brivivan.android.pc.BaseModule", "provideSharedPrefHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override public CommonPrefsHelper get() {
    return module.provideSharedPrefHelper();
  }
}
