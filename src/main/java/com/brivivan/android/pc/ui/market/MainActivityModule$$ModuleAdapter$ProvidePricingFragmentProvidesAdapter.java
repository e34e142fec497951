/*
 * Binds the PricingFragment key in the Dagger 1 graph to the module's provider method, and each
 * get call forwards to the stored module instance.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.ui.market.pricing.PricingFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvidePricingFragmentProvidesAdapter extends ProvidesBinding implements Provider {
  private final MainActivityModule module;

  public MainActivityModule$$ModuleAdapter$ProvidePricingFragmentProvidesAdapter(MainActivityModule module) {
    // Arguments are the binding key, the singleton flag, the module class and the method name; the
    // last two name where the binding comes from.
    super("com.brivivan.android.pc.ui.market.pricing.PricingFragment", true, "com.brivivan.android.pc.ui.market.MainActivityModule", "providePricingFragment");
    this.module = module;
    setLibrary(true);
  }

  @Override public PricingFragment get() {
    return module.providePricingFragment();
    }
  }
