/*
 * Binds WeChatListActivity so Dagger can either build one or fill the fields of an existing one.
 * attach looks up one binding per @Inject field under the same key the field declares: the two
 * list fragments by their @Named qualifier, the collected fragment and the collect handler
 * unqualified, plus the superclass's members binding. injectMembers sets each field from its
 * binding and lets the superclass binding fill inherited fields last. All bindings are null until
 * attach has run, so get and injectMembers depend on it.
 */
package com.brivivan.android.pc.ui.market.wechat;

import com.brivivan.android.pc.requests.EmotionCollectHttpHandler;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger 1 adapter for WeChatListActivity's @Inject fields (the code Dagger's processor makes).
 * The @Named keys are spelled as the module adapters spell them ("(value=new)").
 */
public final class WeChatListActivity$$InjectAdapter
    extends Binding<WeChatListActivity>
implements MembersInjector<WeChatListActivity>, Provider<WeChatListActivity> {
  private Binding<WeChatListFragment> newFragmentBinding;
  private Binding<WeChatListFragment> hotFragmentBinding;
  private Binding<WeChatCollectFragment> collectFragmentBinding;
  private Binding<EmotionCollectHttpHandler> collectHandlerBinding;
  private Binding<BaseSherlockFragmentActivity> supertypeBinding;

  public WeChatListActivity$$InjectAdapter() {
    // The first key lets the activity itself be provided; the second is its members key, which
    // WeChatListActivity_'s adapter requests.
    super("com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", "members/com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", NOT_SINGLETON, WeChatListActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // The key string must match a module's binding key exactly, qualifier text included; "new" and
    // "hot" select two different WeChatListFragment bindings.
    newFragmentBinding = (Binding<WeChatListFragment>) linker.requestBinding("@javax.inject.Named(value=new)/com.brivivan.android.pc.ui.market.wechat.WeChatListFragment", WeChatListActivity.class, getClass().getClassLoader());
    hotFragmentBinding = (Binding<WeChatListFragment>) linker.requestBinding("@javax.inject.Named(value=hot)/com.brivivan.android.pc.ui.market.wechat.WeChatListFragment", WeChatListActivity.class, getClass().getClassLoader());
    // No qualifier appears here, so WeChatCollectFragment must be bound unqualified somewhere in
    // the graph.
    collectFragmentBinding = (Binding<WeChatCollectFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.wechat.WeChatCollectFragment", WeChatListActivity.class, getClass().getClassLoader());
    collectHandlerBinding = (Binding<EmotionCollectHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.EmotionCollectHttpHandler", WeChatListActivity.class, getClass().getClassLoader());
    supertypeBinding = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", WeChatListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings are reported as member-injection dependencies, so the linker resolves each
    // of them together with this one.
    injectMembersBindings.add(newFragmentBinding);
    injectMembersBindings.add(hotFragmentBinding);
    injectMembersBindings.add(collectFragmentBinding);
    injectMembersBindings.add(collectHandlerBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public final WeChatListActivity get() {
    // Builds a fresh activity and then fills it. An activity that Android created reaches this
    // class only through injectMembers, as onCreate does.
    WeChatListActivity result = new WeChatListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(WeChatListActivity object) {
    object.newFragment = newFragmentBinding.get();
    object.hotFragment = hotFragmentBinding.get();
    // Each get() returns whatever the bound provider gives; whether that is a shared instance
    // depends on how it is bound.
    object.collectFragment = collectFragmentBinding.get();
    object.collectHandler = collectHandlerBinding.get();
    // Superclass fields are filled after this class's own fields.
    supertypeBinding.injectMembers(object);
  }
}
