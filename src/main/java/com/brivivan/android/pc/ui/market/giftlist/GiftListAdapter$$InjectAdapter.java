/*
 * Dagger binding that builds GiftListAdapter and fills its six injected fields. The linker calls
 * attach, which resolves one binding per field by key; getDependencies reports them all as member
 * dependencies; get constructs the adapter with its no-arg constructor and hands it to
 * injectMembers, which copies each binding's value into the matching package-visible field. attach
 * must run before get or injectMembers, because the binding fields are null until then.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.GiftStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftListAdapter$$InjectAdapter extends Binding<GiftListAdapter> implements MembersInjector<GiftListAdapter>, Provider<GiftListAdapter> {
  private Binding<GiftActivity> activity;
  private Binding<GiftStorage> storage;
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> loadingListener;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<UserStorage> userStorage;

  public GiftListAdapter$$InjectAdapter() {
    // Arguments are the provide key, the members key, the singleton flag and the class requiring
    // it; false means each get returns a new adapter.
    super("com.brivivan.android.pc.ui.market.giftlist.GiftListAdapter", "members/com.brivivan.android.pc.ui.market.giftlist.GiftListAdapter", false, GiftListAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    activity = (Binding<GiftActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.gift.GiftActivity", GiftListAdapter.class, getClass().getClassLoader());
    // The key carries the @Named("list") qualifier, matching the field's annotation; an
    // unqualified GiftStorage key would resolve a different binding than GiftListFragment's
    // storage.
    storage = (Binding<GiftStorage>) linker.requestBinding("@javax.inject.Named(value=list)/com.brivivan.android.pc.storage.GiftStorage", GiftListAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", GiftListAdapter.class, getClass().getClassLoader());
    loadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", GiftListAdapter.class, getClass().getClassLoader());
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", GiftListAdapter.class, getClass().getClassLoader());
    userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", GiftListAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes to the member set and nothing to getBindings, because the adapter is built
    // with no constructor arguments.
    injectMembersBindings.add(activity);
    injectMembersBindings.add(storage);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(loadingListener);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(userStorage);
  }

  @Override
  public GiftListAdapter get() {
    // A fresh instance on every call, matching the non-singleton flag given to the constructor.
    GiftListAdapter result = new GiftListAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GiftListAdapter object) {
    // Each value is fetched from its binding at injection time, in the order the fields are
    // declared.
    object.activity = activity.get();
    object.storage = storage.get();
    object.imageLoader = imageLoader.get();
    object.loadingListener = loadingListener.get();
    object.displayOptions = displayOptions.get();
    object.userStorage = userStorage.get();
  }
}
