/*
 * Injects an existing WallPaperListFragment_ entirely through the members binding of
 * WallPaperListFragment. attach resolves that binding once, getDependencies lists it so the graph
 * links and validates it, and injectMembers forwards every instance to it. There is no Provider
 * and the provide key is null, so this adapter only fills objects that were created elsewhere.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for WallPaperListFragment_ (the code Dagger's processor makes): WallPaperListFragment_ injects nothing of its
 * own and hands over to WallPaperListFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class WallPaperListFragment_$$InjectAdapter extends Binding<WallPaperListFragment_> implements MembersInjector<WallPaperListFragment_> {
  private Binding<WallPaperListFragment> supertype;

  public WallPaperListFragment_$$InjectAdapter() {
    // The binding is reachable only by its "members/" key and is not a singleton.
    super(null, "members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment_", NOT_SINGLETON, WallPaperListFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The parent's binding is asked for with mustHaveInjections false and library true, so an
    // empty parent binding is accepted.
    supertype = (Binding<WallPaperListFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment", WallPaperListFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(WallPaperListFragment_ object) {
    supertype.injectMembers(object);
  }
}
