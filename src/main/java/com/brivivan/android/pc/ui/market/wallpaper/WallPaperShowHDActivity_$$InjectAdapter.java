/*
 * Supplies member injection for WallPaperShowHDActivity_ objects that were created elsewhere.
 * attach fetches the members binding of WallPaperShowHDActivity, getDependencies registers it as a
 * members dependency so the graph links and validates it, and injectMembers hands each object to
 * it unchanged. Having a null provide key and no Provider, the adapter never constructs an
 * instance itself.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for WallPaperShowHDActivity_ (the code Dagger's processor makes): WallPaperShowHDActivity_ injects nothing of its
 * own and hands over to WallPaperShowHDActivity's adapter, so the @Named keys are the ones the modules register.
 */
public final class WallPaperShowHDActivity_$$InjectAdapter extends Binding<WallPaperShowHDActivity_> implements MembersInjector<WallPaperShowHDActivity_> {
  private Binding<WallPaperShowHDActivity> supertype;

  public WallPaperShowHDActivity_$$InjectAdapter() {
    // The binding is keyed only as "members/" plus the class name and is marked NOT_SINGLETON.
    super(null, "members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperShowHDActivity_", NOT_SINGLETON, WallPaperShowHDActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // mustHaveInjections is false and library is true here, so a parent with no injected fields
    // still links.
    supertype = (Binding<WallPaperShowHDActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperShowHDActivity", WallPaperShowHDActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(WallPaperShowHDActivity_ object) {
    supertype.injectMembers(object);
  }
}
