/*
 * Dagger binding for GiftUserFragment that fills the fragment's six own injected fields and then
 * delegates to the member binding of MyExProgressFragment for the superclass's fields. attach
 * resolves each binding by key, and getDependencies lists all seven of them. get creates a new
 * fragment and fills it. injectMembers fills a fragment that already exists, which is the path
 * taken when the fragment calls inject on the activity's object graph.
 */
package com.brivivan.android.pc.ui.market.giftuser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.GiftUserHttpHandler;
import com.brivivan.android.pc.storage.GiftStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftUserFragment$$InjectAdapter extends Binding<GiftUserFragment>
  implements MembersInjector<GiftUserFragment>, Provider<GiftUserFragment>
{
  private Binding<GiftActivity> activity;
  private Binding<ImageLoader> imageLoader;
  private Binding<GiftUserHttpHandler> httpHandler;
  private Binding<GiftStorage> storage;
  private Binding<GiftUserAdapter> adapter;
  private Binding<UserStorage> userStorage;
  private Binding<MyExProgressFragment> parent;

  public GiftUserFragment$$InjectAdapter()
  {
    // Passing false for singleton means get() builds a new fragment on each call.
    super("com.brivivan.android.pc.ui.market.giftuser.GiftUserFragment", "members/com.brivivan.android.pc.ui.market.giftuser.GiftUserFragment", false, GiftUserFragment.class);
  }

  public final void attach(Linker paramLinker)
  {
    this.activity = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.ui.market.gift.GiftActivity", GiftUserFragment.class, getClass().getClassLoader()));
    this.imageLoader = ((Binding)paramLinker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", GiftUserFragment.class, getClass().getClassLoader()));
    this.httpHandler = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.requests.GiftUserHttpHandler", GiftUserFragment.class, getClass().getClassLoader()));
    // Same Named("my") key as GiftUserAdapter uses, so the fragment and its adapter read one
    // storage whenever the graph supplies a shared instance for that key.
    this.storage = ((Binding)paramLinker.requestBinding("@javax.inject.Named(value=my)/com.brivivan.android.pc.storage.GiftStorage", GiftUserFragment.class, getClass().getClassLoader()));
    this.adapter = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.ui.market.giftuser.GiftUserAdapter", GiftUserFragment.class, getClass().getClassLoader()));
    this.userStorage = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.storage.UserStorage", GiftUserFragment.class, getClass().getClassLoader()));
    // Requested by the members key, so this binding covers only field injection of the superclass,
    // not its construction.
    this.parent = ((Binding)paramLinker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", GiftUserFragment.class, getClass().getClassLoader(), false, true));
  }

  public final void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    paramSet2.add(this.activity);
    paramSet2.add(this.imageLoader);
    paramSet2.add(this.httpHandler);
    paramSet2.add(this.storage);
    paramSet2.add(this.adapter);
    paramSet2.add(this.userStorage);
    // parent is listed as well, so the graph links the superclass binding along with the field
    // bindings.
    paramSet2.add(this.parent);
  }

  private GiftUserFragment createInstance()
  {
    GiftUserFragment localGiftUserFragment = new GiftUserFragment();
    injectFields(localGiftUserFragment);
    return localGiftUserFragment;
  }

  private void injectFields(GiftUserFragment paramGiftUserFragment)
  {
    paramGiftUserFragment.activity = ((GiftActivity)this.activity.get());
    paramGiftUserFragment.imageLoader = ((ImageLoader)this.imageLoader.get());
    paramGiftUserFragment.httpHandler = ((GiftUserHttpHandler)this.httpHandler.get());
    paramGiftUserFragment.storage = ((GiftStorage)this.storage.get());
    paramGiftUserFragment.adapter = ((GiftUserAdapter)this.adapter.get());
    paramGiftUserFragment.userStorage = ((UserStorage)this.userStorage.get());
    // Subclass fields are filled first, then the superclass's injected fields through the parent
    // binding.
    this.parent.injectMembers(paramGiftUserFragment);
  }

  public final void injectMembers(GiftUserFragment paramGiftUserFragment)
  {
    paramGiftUserFragment.activity = ((GiftActivity)this.activity.get());
    paramGiftUserFragment.imageLoader = ((ImageLoader)this.imageLoader.get());
    paramGiftUserFragment.httpHandler = ((GiftUserHttpHandler)this.httpHandler.get());
    paramGiftUserFragment.storage = ((GiftStorage)this.storage.get());
    paramGiftUserFragment.adapter = ((GiftUserAdapter)this.adapter.get());
    paramGiftUserFragment.userStorage = ((UserStorage)this.userStorage.get());
    this.parent.injectMembers(paramGiftUserFragment);
  }

  public final GiftUserFragment get()
  {
    // Builds a new GiftUserFragment with the no-arg constructor and fills it in the same way as
    // createInstance.
    GiftUserFragment localGiftUserFragment = new GiftUserFragment();
    injectFields(localGiftUserFragment);
    return localGiftUserFragment;
  }
}
