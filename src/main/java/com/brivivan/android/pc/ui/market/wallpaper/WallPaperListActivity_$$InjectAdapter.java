/*
 * Fills the fields of a WallPaperListActivity_ that already exists. The call order is attach,
 * getDependencies, then injectMembers: attach finds the members binding of WallPaperListActivity,
 * getDependencies adds it to the set the graph links and validates, and injectMembers delegates
 * the whole injection to it. With a null provide key and no Provider, Dagger can't construct this
 * class through it.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for WallPaperListActivity_ (the code Dagger's processor makes): WallPaperListActivity_ injects nothing of its
 * own and hands over to WallPaperListActivity's adapter, so the @Named keys are the ones the modules register.
 */
public final class WallPaperListActivity_$$InjectAdapter extends Binding<WallPaperListActivity_> implements MembersInjector<WallPaperListActivity_> {
  private Binding<WallPaperListActivity> supertype;

  public WallPaperListActivity_$$InjectAdapter() {
    // The constructor registers only the members key and marks the binding NOT_SINGLETON, so every
    // injection runs again.
    super(null, "members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListActivity_", NOT_SINGLETON, WallPaperListActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The parent binding is requested with mustHaveInjections false and library true, so it may
    // have nothing to inject.
    supertype = (Binding<WallPaperListActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListActivity", WallPaperListActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(WallPaperListActivity_ object) {
    supertype.injectMembers(object);
  }
}
