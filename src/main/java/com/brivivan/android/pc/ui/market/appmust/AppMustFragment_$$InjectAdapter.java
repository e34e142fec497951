/*
 * Injects AppMustFragment_ by passing the work to the members binding of AppMustFragment. attach
 * asks the linker for that binding, getDependencies reports it so the graph links it, and
 * injectMembers hands the object over. attach must run before injectMembers, or supertype is still
 * null.
 */
package com.brivivan.android.pc.ui.market.appmust;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for AppMustFragment_ (the code Dagger's processor makes): AppMustFragment_ injects nothing of its
 * own and hands over to AppMustFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class AppMustFragment_$$InjectAdapter extends Binding<AppMustFragment_> implements MembersInjector<AppMustFragment_> {
  private Binding<AppMustFragment> supertype;

  public AppMustFragment_$$InjectAdapter() {
    // A null provides key and NOT_SINGLETON mean this binding only injects members into instances
    // created elsewhere.
    super(null, "members/com.brivivan.android.pc.ui.market.appmust.AppMustFragment_", NOT_SINGLETON, AppMustFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The last two flags are mustHaveInjections false and library true, so the parent binding is
    // accepted even if it injects nothing.
    supertype = (Binding<AppMustFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.appmust.AppMustFragment", AppMustFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AppMustFragment_ object) {
    supertype.injectMembers(object);
  }
}
