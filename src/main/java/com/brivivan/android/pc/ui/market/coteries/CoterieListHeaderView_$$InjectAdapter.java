/*
 * Lets a Dagger 1 graph fill a CoterieListHeaderView_ by forwarding the whole job to the members
 * binding of CoterieListHeaderView. The linker calls attach first to look that binding up, and
 * injectMembers can only run after that.
 */
package com.brivivan.android.pc.ui.market.coteries;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for CoterieListHeaderView_ (the code Dagger's processor makes): CoterieListHeaderView_ injects nothing of its
 * own and hands over to CoterieListHeaderView's adapter, so the @Named keys are the ones the modules register.
 */
public final class CoterieListHeaderView_$$InjectAdapter extends Binding<CoterieListHeaderView_> implements MembersInjector<CoterieListHeaderView_> {
  private Binding<CoterieListHeaderView> supertype;

  public CoterieListHeaderView_$$InjectAdapter() {
    // A null provide key means the graph never creates this type; it only fills instances handed
    // to it.
    super(null, "members/com.brivivan.android.pc.ui.market.coteries.CoterieListHeaderView_", NOT_SINGLETON, CoterieListHeaderView_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // mustHaveInjections is false, so the lookup succeeds even if CoterieListHeaderView declares
    // no @Inject members.
    supertype = (Binding<CoterieListHeaderView>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.coteries.CoterieListHeaderView", CoterieListHeaderView_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CoterieListHeaderView_ object) {
    supertype.injectMembers(object);
  }
}
