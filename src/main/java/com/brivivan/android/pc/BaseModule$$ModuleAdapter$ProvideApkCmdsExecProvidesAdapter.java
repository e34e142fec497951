/*
 * Dagger 1 binding for ApkCmdsExec that sends each get() to BaseModule.provideApkCmdsExec. Its
 * singleton flag is false, matching the unscoped provider method, so every lookup returns a newly
 * built instance.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.ApkCmdsExec;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BaseModule$$ModuleAdapter$ProvideApkCmdsExecProvidesAdapter extends ProvidesBinding<ApkCmdsExec>
    implements Provider<ApkCmdsExec> {
  private final BaseModule module;

  public BaseModule$$ModuleAdapter$ProvideApkCmdsExecProvidesAdapter(BaseModule module) {
    super("com.brivivan.android.pc.base.ApkCmdsExec", false, "com.brivivan.android.pc.BaseModule", "provideApkCmdsExec");
    this.module = module;
    setLibrary(true);
  }

  @Override public ApkCmdsExec get() {
    return module.provideApkCmdsExec();
  }
}
