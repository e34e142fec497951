/*
 * Injects a PricingFragment_ by passing it unchanged to the members binding of PricingFragment.
 * The linker must call attach before anything else to fetch that binding. getDependencies exposes
 * it so the graph links it before injectMembers runs.
 */
package com.brivivan.android.pc.ui.market.pricing;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for PricingFragment_ (the code Dagger's processor makes): PricingFragment_ injects nothing of its
 * own and hands over to PricingFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class PricingFragment_$$InjectAdapter extends Binding<PricingFragment_> implements MembersInjector<PricingFragment_> {
  private Binding<PricingFragment> supertype;

  public PricingFragment_$$InjectAdapter() {
    // With no provide key, this binding can only fill in a fragment created elsewhere; it can
    // never build one.
    super(null, "members/com.brivivan.android.pc.ui.market.pricing.PricingFragment_", NOT_SINGLETON, PricingFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<PricingFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.pricing.PricingFragment", PricingFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // A members-only dependency, since only injectMembers is called on it.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PricingFragment_ object) {
    // Every injected field is set by the superclass binding.
    supertype.injectMembers(object);
  }
}
