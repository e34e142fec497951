/*
 * Member injector for WeChatCollectFragment_ that adds no fields of its own and passes each
 * injection to the members binding of WeChatCollectFragment. attach has to run before
 * injectMembers, because it is where that binding is looked up. getDependencies reports the
 * binding so the linker resolves it along with this one.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for WeChatCollectFragment_ (the code Dagger's processor makes): WeChatCollectFragment_ injects nothing of its
 * own and hands over to WeChatCollectFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class WeChatCollectFragment_$$InjectAdapter extends Binding<WeChatCollectFragment_> implements MembersInjector<WeChatCollectFragment_> {
  private Binding<WeChatCollectFragment> supertype;

  public WeChatCollectFragment_$$InjectAdapter() {
    // A null provide key means this binding only fills the fields of an existing object and never
    // creates one.
    super(null, "members/com.brivivan.android.pc.ui.market.wechat.WeChatCollectFragment_", NOT_SINGLETON, WeChatCollectFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The superclass is found by its members key, so its own adapter sets every inherited @Inject
    // field.
    supertype = (Binding<WeChatCollectFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.wechat.WeChatCollectFragment", WeChatCollectFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(WeChatCollectFragment_ object) {
    supertype.injectMembers(object);
  }
}
