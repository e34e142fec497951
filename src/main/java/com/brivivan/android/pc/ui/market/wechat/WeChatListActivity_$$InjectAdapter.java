/*
 * Member injector for WeChatListActivity_, which has no fields of its own and forwards each
 * injection to the members binding of WeChatListActivity. attach must run first to look that
 * binding up, and getDependencies reports it so the linker resolves it together with this one.
 */
package com.brivivan.android.pc.ui.market.wechat;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for WeChatListActivity_ (the code Dagger's processor makes): WeChatListActivity_ injects nothing of its
 * own and hands over to WeChatListActivity's adapter, so the @Named keys are the ones the modules register.
 */
public final class WeChatListActivity_$$InjectAdapter extends Binding<WeChatListActivity_> implements MembersInjector<WeChatListActivity_> {
  private Binding<WeChatListActivity> supertype;

  public WeChatListActivity_$$InjectAdapter() {
    // With a null provide key this binding cannot create instances; it only fills existing ones.
    super(null, "members/com.brivivan.android.pc.ui.market.wechat.WeChatListActivity_", NOT_SINGLETON, WeChatListActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Requests the superclass by its members key, which WeChatListActivity's adapter registers.
    supertype = (Binding<WeChatListActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", WeChatListActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(WeChatListActivity_ object) {
    supertype.injectMembers(object);
  }
}
