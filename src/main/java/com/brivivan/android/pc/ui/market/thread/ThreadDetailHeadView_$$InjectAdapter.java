/*
 * Lets Dagger inject an existing ThreadDetailHeadView_ object. attach looks up the members binding
 * of ThreadDetailHeadView, getDependencies reports it so the graph links and checks it, and
 * injectMembers passes each instance straight to it. It has no Provider and a null provide key, so
 * it can fill an object but never create one.
 */
package com.brivivan.android.pc.ui.market.thread;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for ThreadDetailHeadView_ (the code Dagger's processor makes): ThreadDetailHeadView_ injects nothing of its
 * own and hands over to ThreadDetailHeadView's adapter, so the @Named keys are the ones the modules register.
 */
public final class ThreadDetailHeadView_$$InjectAdapter extends Binding<ThreadDetailHeadView_> implements MembersInjector<ThreadDetailHeadView_> {
  private Binding<ThreadDetailHeadView> supertype;

  public ThreadDetailHeadView_$$InjectAdapter() {
    // Only the "members/" key is registered, and each injection is done anew because of
    // NOT_SINGLETON.
    super(null, "members/com.brivivan.android.pc.ui.market.thread.ThreadDetailHeadView_", NOT_SINGLETON, ThreadDetailHeadView_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // In this request the final arguments are false for mustHaveInjections and true for library,
    // so the parent binding is not required to inject anything.
    supertype = (Binding<ThreadDetailHeadView>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.thread.ThreadDetailHeadView", ThreadDetailHeadView_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ThreadDetailHeadView_ object) {
    supertype.injectMembers(object);
  }
}
