/*
 * Members-only Dagger adapter for BannerItemView_. It has no provide key, so it can only fill an
 * existing view, never create one. Its whole injection is the parent class's adapter, looked up at
 * link time.
 */
package com.brivivan.android.pc.ui.market.banner;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for BannerItemView_ (the code Dagger's processor makes): BannerItemView_ injects nothing of its
 * own and hands over to BannerItemView's adapter, so the @Named keys are the ones the modules register.
 */
public final class BannerItemView_$$InjectAdapter extends Binding<BannerItemView_> implements MembersInjector<BannerItemView_> {
  private Binding<BannerItemView> supertype;

  public BannerItemView_$$InjectAdapter() {
    // A null provide key means the graph cannot hand out a BannerItemView_ as a dependency; it can
    // only inject members into one.
    super(null, "members/com.brivivan.android.pc.ui.market.banner.BannerItemView_", NOT_SINGLETON, BannerItemView_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // mustHaveInjections is false, so the parent may have no @Inject fields. library is true, so
    // an unused link is not reported.
    supertype = (Binding<BannerItemView>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.banner.BannerItemView", BannerItemView_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members dependency because only the parent's fields are set, not a constructed
    // value.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BannerItemView_ object) {
    supertype.injectMembers(object);
  }
}
