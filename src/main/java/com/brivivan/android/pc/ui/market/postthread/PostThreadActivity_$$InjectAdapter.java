/*
 * Injects a PostThreadActivity_ by handing the whole object to the members binding of its
 * superclass. attach must run first, because it asks the linker for that binding. getDependencies
 * then reports it, so the graph links it before injectMembers is ever called.
 */
package com.brivivan.android.pc.ui.market.postthread;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for PostThreadActivity_ (the code Dagger's processor makes): PostThreadActivity_ injects nothing of its
 * own and hands over to PostThreadActivity's adapter, so the @Named keys are the ones the modules register.
 */
public final class PostThreadActivity_$$InjectAdapter extends Binding<PostThreadActivity_> implements MembersInjector<PostThreadActivity_> {
  private Binding<PostThreadActivity> supertype;

  public PostThreadActivity_$$InjectAdapter() {
    // The null provide key means the graph never constructs this activity; it only fills in one
    // that already exists.
    super(null, "members/com.brivivan.android.pc.ui.market.postthread.PostThreadActivity_", NOT_SINGLETON, PostThreadActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<PostThreadActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.postthread.PostThreadActivity", PostThreadActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members binding rather than a get binding, because only its injectMembers is
    // used.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PostThreadActivity_ object) {
    // All fields come from PostThreadActivity's binding, since this subclass adds none.
    supertype.injectMembers(object);
  }
}
