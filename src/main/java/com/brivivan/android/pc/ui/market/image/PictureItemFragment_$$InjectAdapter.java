/*
 * Lets a Dagger 1 graph inject PictureItemFragment_ through its superclass. attach fetches the
 * members binding of PictureItemFragment, and injectMembers later hands each instance to it, so
 * attach has to come first.
 */
package com.brivivan.android.pc.ui.market.image;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for PictureItemFragment_ (the code Dagger's processor makes): PictureItemFragment_ injects nothing of its
 * own and hands over to PictureItemFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class PictureItemFragment_$$InjectAdapter extends Binding<PictureItemFragment_> implements MembersInjector<PictureItemFragment_> {
  /**
   * This binding fills every injected field, because the subclass declares none of its own.
   */
  private Binding<PictureItemFragment> supertype;

  public PictureItemFragment_$$InjectAdapter() {
    super(null, "members/com.brivivan.android.pc.ui.market.image.PictureItemFragment_", NOT_SINGLETON, PictureItemFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<PictureItemFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.image.PictureItemFragment", PictureItemFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting this binding lets the linker link it before this adapter is used.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PictureItemFragment_ object) {
    supertype.injectMembers(object);
  }
}
