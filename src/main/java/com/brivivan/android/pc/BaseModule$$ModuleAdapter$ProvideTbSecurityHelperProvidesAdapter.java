/*
 * Dagger 1 binding that supplies TbSecurityHelper by forwarding each get() to
 * BaseModule.provideTbSecurityHelper on the held module.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.TbSecurityHelper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class BaseModule$$ModuleAdapter$ProvideTbSecurityHelperProvidesAdapter extends ProvidesBinding<TbSecurityHelper>
    implements Provider<TbSecurityHelper> {
  private final BaseModule module;

  public BaseModule$$ModuleAdapter$ProvideTbSecurityHelperProvidesAdapter(BaseModule module) {
    // True caches the first TbSecurityHelper; library mode keeps an unused binding from failing
    // graph validation.
    super("com.brivivan.android.pc.base.TbSecurityHelper", true, "com.brivivan.android.pc.BaseModule", "provideTbSecurityHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override public TbSecurityHelper get() {
    return module.provideTbSecurityHelper();
  }
}
