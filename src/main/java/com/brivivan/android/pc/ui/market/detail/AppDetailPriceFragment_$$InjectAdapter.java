/*
 * Lets a Dagger 1 graph inject AppDetailPriceFragment_ by forwarding to the members binding of
 * AppDetailPriceFragment. The linker calls attach to fetch that binding and getDependencies to
 * learn about it, and only then injectMembers.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for AppDetailPriceFragment_ (the code Dagger's processor makes): AppDetailPriceFragment_ injects nothing of its
 * own and hands over to AppDetailPriceFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class AppDetailPriceFragment_$$InjectAdapter extends Binding<AppDetailPriceFragment_> implements MembersInjector<AppDetailPriceFragment_> {
  private Binding<AppDetailPriceFragment> supertype;

  public AppDetailPriceFragment_$$InjectAdapter() {
    super(null, "members/com.brivivan.android.pc.ui.market.detail.AppDetailPriceFragment_", NOT_SINGLETON, AppDetailPriceFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The false flag lets the lookup pass even when AppDetailPriceFragment has no @Inject members
    // of its own.
    supertype = (Binding<AppDetailPriceFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.detail.AppDetailPriceFragment", AppDetailPriceFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // It is listed under members injection rather than get bindings, because only the superclass's
    // fields are filled.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AppDetailPriceFragment_ object) {
    supertype.injectMembers(object);
  }
}
