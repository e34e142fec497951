/*
 * Lets Dagger 1 inject a MainActivity_ by reusing the members binding of MainActivity. attach
 * looks that binding up when the linker runs, getDependencies reports it so the linker resolves it
 * first, and injectMembers passes the instance on to it. attach must run before injectMembers, or
 * supertype is still null.
 */
package com.brivivan.android.pc.ui.market.main;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for MainActivity_ (the code Dagger's processor makes): MainActivity_ injects nothing of its
 * own and hands over to MainActivity's adapter, so the @Named keys are the ones the modules register.
 */
public final class MainActivity_$$InjectAdapter extends Binding<MainActivity_> implements MembersInjector<MainActivity_> {
  private Binding<MainActivity> supertype;

  public MainActivity_$$InjectAdapter() {
    super(null, "members/com.brivivan.android.pc.ui.market.main.MainActivity_", NOT_SINGLETON, MainActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<MainActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.main.MainActivity", MainActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members-injection dependency rather than a get() dependency, because only its
    // field injection is used.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MainActivity_ object) {
    supertype.injectMembers(object);
  }
}
