/*
 * Members-only Dagger adapter for CoterieBoardHeadView_. It injects nothing itself and delegates
 * to the parent class's members binding, which attach resolves. Because its provide key is null,
 * the graph can only fill an existing head view, not build one.
 */
package com.brivivan.android.pc.ui.market.board;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for CoterieBoardHeadView_ (the code Dagger's processor makes): CoterieBoardHeadView_ injects nothing of its
 * own and hands over to CoterieBoardHeadView's adapter, so the @Named keys are the ones the modules register.
 */
public final class CoterieBoardHeadView_$$InjectAdapter extends Binding<CoterieBoardHeadView_> implements MembersInjector<CoterieBoardHeadView_> {
  private Binding<CoterieBoardHeadView> supertype;

  public CoterieBoardHeadView_$$InjectAdapter() {
    // The null provide key rules out requesting this type as a dependency.
    super(null, "members/com.brivivan.android.pc.ui.market.board.CoterieBoardHeadView_", NOT_SINGLETON, CoterieBoardHeadView_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // false lets the parent lack @Inject fields, and true keeps the link out of unused-binding
    // checks.
    supertype = (Binding<CoterieBoardHeadView>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.board.CoterieBoardHeadView", CoterieBoardHeadView_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Added as a members dependency because the parent's fields are what get set.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CoterieBoardHeadView_ object) {
    supertype.injectMembers(object);
  }
}
