/*
 * Injects a CoterieHeaderView_ by resolving its superclass's members binding in attach and passing
 * every injectMembers call through to it; it adds no fields of its own and is not a singleton.
 */
package com.brivivan.android.pc.ui.market.coteries;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for CoterieHeaderView_ (the code Dagger's processor makes): CoterieHeaderView_ injects nothing of its
 * own and hands over to CoterieHeaderView's adapter, so the @Named keys are the ones the modules register.
 */
public final class CoterieHeaderView_$$InjectAdapter extends Binding<CoterieHeaderView_> implements MembersInjector<CoterieHeaderView_> {
  private Binding<CoterieHeaderView> supertype;

  public CoterieHeaderView_$$InjectAdapter() {
    super(null, "members/com.brivivan.android.pc.ui.market.coteries.CoterieHeaderView_", NOT_SINGLETON, CoterieHeaderView_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // mustHaveInjections false lets the superclass have no @Inject members, and library true lets
    // the binding go unused without an error.
    supertype = (Binding<CoterieHeaderView>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.coteries.CoterieHeaderView", CoterieHeaderView_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members dependency, so the graph links and validates the superclass's injections
    // along with this one.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CoterieHeaderView_ object) {
    // attach must have run first; before linking, supertype is null.
    supertype.injectMembers(object);
  }
}
