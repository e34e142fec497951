/*
 * Dagger binding for GiftListFragment that fills its six injected fields and then runs the
 * MyExProgressFragment members binding, so the superclass's injected members are set too. attach
 * resolves each binding by key, with the adapter resolved through GiftListAdapter's own binding;
 * getDependencies lists them all; injectMembers copies the values in and ends with the superclass
 * injection. get builds a new fragment, while GiftListFragment.setup injects an existing one
 * through the activity's object graph.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.GiftListHttpHandler;
import com.brivivan.android.pc.storage.GiftStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftListFragment$$InjectAdapter extends Binding<GiftListFragment> implements MembersInjector<GiftListFragment>, Provider<GiftListFragment> {
  private Binding<GiftActivity> activity;
  private Binding<GiftListHttpHandler> httpHandler;
  private Binding<GiftStorage> storage;
  private Binding<ImageLoader> imageLoader;
  private Binding<GiftListAdapter> adapter;
  private Binding<UserStorage> userStorage;
  private Binding<MyExProgressFragment> parent;

  public GiftListFragment$$InjectAdapter() {
    super("com.brivivan.android.pc.ui.market.giftlist.GiftListFragment", "members/com.brivivan.android.pc.ui.market.giftlist.GiftListFragment", false, GiftListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    activity = (Binding<GiftActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.gift.GiftActivity", GiftListFragment.class, getClass().getClassLoader());
    httpHandler = (Binding<GiftListHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.GiftListHttpHandler", GiftListFragment.class, getClass().getClassLoader());
    // Same qualified key as the adapter's storage, so both resolve the one "list" GiftStorage
    // binding.
    storage = (Binding<GiftStorage>) linker.requestBinding("@javax.inject.Named(value=list)/com.brivivan.android.pc.storage.GiftStorage", GiftListFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", GiftListFragment.class, getClass().getClassLoader());
    // Unqualified key matching GiftListAdapter's own provide key, so the adapter arrives with its
    // fields already injected.
    adapter = (Binding<GiftListAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.giftlist.GiftListAdapter", GiftListFragment.class, getClass().getClassLoader());
    userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", GiftListFragment.class, getClass().getClassLoader());
    // The members key asks only for field injection of the superclass; the two flags let the
    // request resolve even if MyExProgressFragment has no injected fields of its own.
    parent = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", GiftListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(activity);
    injectMembersBindings.add(httpHandler);
    injectMembersBindings.add(storage);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(userStorage);
    // The superclass binding is a member dependency as well, so it is linked along with this
    // class's fields.
    injectMembersBindings.add(parent);
  }

  @Override
  public GiftListFragment get() {
    GiftListFragment result = new GiftListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GiftListFragment object) {
    object.activity = activity.get();
    object.httpHandler = httpHandler.get();
    object.storage = storage.get();
    object.imageLoader = imageLoader.get();
    object.adapter = adapter.get();
    object.userStorage = userStorage.get();
    // This class's fields are set first, then the superclass's injected members.
    parent.injectMembers(object);
  }
}
