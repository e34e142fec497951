/*
 * Member injector for WeChatPreViewActivity_, which has no fields of its own and hands each
 * injection to the members binding of WeChatPreViewActivity. The superclass binding is looked up
 * in attach, so attach must come before injectMembers. getDependencies lists that binding so the
 * linker resolves it along with this one.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for WeChatPreViewActivity_ (the code Dagger's processor makes): WeChatPreViewActivity_ injects nothing of its
 * own and hands over to WeChatPreViewActivity's adapter, so the @Named keys are the ones the modules register.
 */
public final class WeChatPreViewActivity_$$InjectAdapter extends Binding<WeChatPreViewActivity_> implements MembersInjector<WeChatPreViewActivity_> {
  private Binding<WeChatPreViewActivity> supertype;

  public WeChatPreViewActivity_$$InjectAdapter() {
    // The null provide key makes this a members-only binding that never constructs the activity.
    super(null, "members/com.brivivan.android.pc.ui.market.wechat.WeChatPreViewActivity_", NOT_SINGLETON, WeChatPreViewActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The superclass is requested by its members key, so its own adapter fills the inherited
    // @Inject fields.
    supertype = (Binding<WeChatPreViewActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.wechat.WeChatPreViewActivity", WeChatPreViewActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(WeChatPreViewActivity_ object) {
    supertype.injectMembers(object);
  }
}
