/*
 * Fills an existing AppDetailFragment_ for the Dagger 1 graph; it owns no injected fields, so
 * injectMembers only forwards to the AppDetailFragment members binding. That binding is fetched in
 * attach, which the linker runs before any injection, and supertype is null until then.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for AppDetailFragment_ (the code Dagger's processor makes): AppDetailFragment_ injects nothing of its
 * own and hands over to AppDetailFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class AppDetailFragment_$$InjectAdapter extends Binding<AppDetailFragment_> implements MembersInjector<AppDetailFragment_> {
  private Binding<AppDetailFragment> supertype;

  public AppDetailFragment_$$InjectAdapter() {
    // NOT_SINGLETON together with a null provide key means the graph never builds or caches this
    // type; it only injects instances it is given.
    super(null, "members/com.brivivan.android.pc.ui.market.detail.AppDetailFragment_", NOT_SINGLETON, AppDetailFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<AppDetailFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.detail.AppDetailFragment", AppDetailFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AppDetailFragment_ object) {
    supertype.injectMembers(object);
  }
}
