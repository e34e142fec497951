/*
 * Injects a ScreenShotPreviewActivity_ through its superclass: attach asks the linker for the
 * members binding of ScreenShotPreviewActivity, getDependencies reports that binding, and
 * injectMembers passes the instance to it.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for ScreenShotPreviewActivity_ (the code Dagger's processor makes): ScreenShotPreviewActivity_ injects nothing of its
 * own and hands over to ScreenShotPreviewActivity's adapter, so the @Named keys are the ones the modules register.
 */
public final class ScreenShotPreviewActivity_$$InjectAdapter extends Binding<ScreenShotPreviewActivity_> implements MembersInjector<ScreenShotPreviewActivity_> {
  /**
   * This stays null until attach runs, so injectMembers depends on linking having happened first.
   */
  private Binding<ScreenShotPreviewActivity> supertype;

  public ScreenShotPreviewActivity_$$InjectAdapter() {
    super(null, "members/com.brivivan.android.pc.ui.market.detail.ScreenShotPreviewActivity_", NOT_SINGLETON, ScreenShotPreviewActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the superclass's members key, and the requiredBy argument names this subclass
    // when the linker reports a problem with the lookup.
    supertype = (Binding<ScreenShotPreviewActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.detail.ScreenShotPreviewActivity", ScreenShotPreviewActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ScreenShotPreviewActivity_ object) {
    // Every injected field lives on ScreenShotPreviewActivity, so this single call fills the whole
    // instance.
    supertype.injectMembers(object);
  }
}
