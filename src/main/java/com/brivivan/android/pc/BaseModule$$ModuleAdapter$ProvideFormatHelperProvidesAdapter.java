/*
 * Dagger 1 binding that supplies FormatHelper by forwarding get() to
 * BaseModule.provideFormatHelper on the module it holds.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.FormatHelper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BaseModule$$ModuleAdapter$ProvideFormatHelperProvidesAdapter extends ProvidesBinding<FormatHelper>
    implements Provider<FormatHelper> {
  private final BaseModule module;

  public BaseModule$$ModuleAdapter$ProvideFormatHelperProvidesAdapter(BaseModule module) {
    // Singleton flag true, so one FormatHelper is shared across the graph; library mode means no
    // injection point has to use it.
    super("com.brivivan.android.pc.base.FormatHelper", true, "com.brivivan.android.pc.BaseModule", "provideFormatHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override public FormatHelper get() {
    return module.provideFormatHelper();
  }
}
