/*
 * Lets the dependency graph create and inject GiftActivity. attach resolves bindings for the two
 * tab fragments and for BaseActivity's member injection, and getDependencies reports them.
 * injectMembers fills the fragment fields, then hands the object to the supertype binding. attach
 * must run before get or injectMembers, since the binding fields start out null.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftActivity$$InjectAdapter extends Binding<GiftActivity> implements MembersInjector<GiftActivity>, Provider<GiftActivity> {
  private Binding<GiftListFragment> listFragment;
  private Binding<GiftUserFragment> userFragment;
  private Binding<BaseActivity> supertype;

  public GiftActivity$$InjectAdapter() {
    // The arguments are the provide key, the members key, false for not singleton, and the class
    // that requires the binding.
    super("com.brivivan.android.pc.ui.market.gift.GiftActivity", "members/com.brivivan.android.pc.ui.market.gift.GiftActivity", false, GiftActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    listFragment = (Binding<GiftListFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.gift.GiftListFragment", GiftActivity.class, getClass().getClassLoader());
    userFragment = (Binding<GiftUserFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.gift.GiftUserFragment", GiftActivity.class, getClass().getClassLoader());
    // Requested by BaseActivity's members key so its inherited injected fields get set as well;
    // the trailing flags ask for no required injections and mark the binding as library.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", GiftActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(listFragment);
    injectMembersBindings.add(userFragment);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GiftActivity get() {
    GiftActivity result = new GiftActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GiftActivity object) {
    object.listFragment = listFragment.get();
    object.userFragment = userFragment.get();
    supertype.injectMembers(object);
  }

}
