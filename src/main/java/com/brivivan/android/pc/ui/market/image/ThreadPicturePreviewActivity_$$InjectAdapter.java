/*
 * Injects a ThreadPicturePreviewActivity_ by handing it to the members binding of
 * ThreadPicturePreviewActivity. The linker runs attach to look that binding up, gets it from
 * getDependencies, and only after that calls injectMembers.
 */
package com.brivivan.android.pc.ui.market.image;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for ThreadPicturePreviewActivity_ (the code Dagger's processor makes): ThreadPicturePreviewActivity_ injects nothing of its
 * own and hands over to ThreadPicturePreviewActivity's adapter, so the @Named keys are the ones the modules register.
 */
public final class ThreadPicturePreviewActivity_$$InjectAdapter extends Binding<ThreadPicturePreviewActivity_> implements MembersInjector<ThreadPicturePreviewActivity_> {
  private Binding<ThreadPicturePreviewActivity> supertype;

  public ThreadPicturePreviewActivity_$$InjectAdapter() {
    // With a null provide key and NOT_SINGLETON, the graph never creates this type; it only fills
    // instances passed to inject.
    super(null, "members/com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_", NOT_SINGLETON, ThreadPicturePreviewActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // mustHaveInjections is false, so the lookup is accepted even if ThreadPicturePreviewActivity
    // has no @Inject members.
    supertype = (Binding<ThreadPicturePreviewActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity", ThreadPicturePreviewActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ThreadPicturePreviewActivity_ object) {
    // One call fills the whole instance, since all injected fields live on the superclass.
    supertype.injectMembers(object);
  }
}
