/*
 * Binds the SetActivity key to SetActivityModule.provideSetActivity for Dagger. Each get() call
 * delegates to the module given at construction, so the graph receives whatever activity that
 * module holds.
 */
package com.brivivan.android.pc.ui.market.set;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SetActivityModule$$ModuleAdapter$ProvideSetActivityProvidesAdapter extends ProvidesBinding<com.brivivan.android.pc.ui.market.set.SetActivity>
    implements Provider<com.brivivan.android.pc.ui.market.set.SetActivity> {
  private final SetActivityModule module;

  public SetActivityModule$$ModuleAdapter$ProvideSetActivityProvidesAdapter(SetActivityModule module) {
    // The arguments are the key, singleton true, the declaring module and the method name;
    // setLibrary(true) marks the binding as a library binding.
    super("com.brivivan.android.pc.ui.market.set.SetActivity", true, "com.brivivan.android.pc.ui.market.set.SetActivityModule", "provideSetActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override public com.brivivan.android.pc.ui.market.set.SetActivity get() {
    return module.provideSetActivity();
  }

  private com.brivivan.android.pc.ui.market.set.SetActivity provide() {
    return module.provideSetActivity();
  }
}
