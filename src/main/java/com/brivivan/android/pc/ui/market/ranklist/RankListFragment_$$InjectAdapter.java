/*
 * Injects a RankListFragment_ by forwarding the object to RankListFragment's members binding.
 * attach has to run first to fetch that binding from the linker. getDependencies lists it so the
 * graph resolves it before any injectMembers call.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for RankListFragment_ (the code Dagger's processor makes): RankListFragment_ injects nothing of its
 * own and hands over to RankListFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class RankListFragment_$$InjectAdapter extends Binding<RankListFragment_> implements MembersInjector<RankListFragment_> {
  private Binding<RankListFragment> supertype;

  public RankListFragment_$$InjectAdapter() {
    // A null provide key makes this a members-only binding: the fragment is created elsewhere and
    // only filled in here.
    super(null, "members/com.brivivan.android.pc.ui.market.ranklist.RankListFragment_", NOT_SINGLETON, RankListFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<RankListFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.ranklist.RankListFragment", RankListFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reported among the members bindings, because nothing ever calls get() on it.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(RankListFragment_ object) {
    // The superclass binding sets all the fields, as this subclass declares none.
    supertype.injectMembers(object);
  }
}
