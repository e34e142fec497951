/*
 * Supplies and field-injects AppMustFragment. attach resolves the image loader, the activity, the
 * feeds handler, the Named AppMust storage, the adapter, and a members-only binding for
 * MyExProgressFragment. injectMembers writes the fragment's five own fields, then lets that
 * supertype binding fill the inherited ones. get builds a plain AppMustFragment, not the
 * AppMustFragment_ subclass.
 */
package com.brivivan.android.pc.ui.market.appmust;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.FeedsHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppMustFragment$$InjectAdapter extends Binding<AppMustFragment> implements MembersInjector<AppMustFragment>, Provider<AppMustFragment> {
  private Binding<ImageLoader> imageLoader;
  private Binding<MainActivity> activity;
  private Binding<FeedsHttpHandler> feedsHandler;
  private Binding<AppsStorage> appsStorage;
  private Binding<AppMustAdapter> adapter;
  private Binding<MyExProgressFragment> supertype;

  /**
   * NOT_SINGLETON means no instance is cached, and get builds a new fragment on each call.
   */
  public AppMustFragment$$InjectAdapter() {
    super("com.brivivan.android.pc.ui.market.appmust.AppMustFragment", "members/com.brivivan.android.pc.ui.market.appmust.AppMustFragment", NOT_SINGLETON, AppMustFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppMustFragment.class, getClass().getClassLoader());
    activity = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", AppMustFragment.class, getClass().getClassLoader());
    feedsHandler = (Binding<FeedsHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.FeedsHttpHandler", AppMustFragment.class, getClass().getClassLoader());
    appsStorage = (Binding<AppsStorage>) linker.requestBinding("@javax.inject.Named(value=AppMust)/com.brivivan.android.pc.storage.AppsStorage", AppMustFragment.class, getClass().getClassLoader());
    adapter = (Binding<AppMustAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.appmust.AppMustAdapter", AppMustFragment.class, getClass().getClassLoader());
    // The members/ key asks only for the superclass's field injection, not for a way to construct
    // it, since the fragment itself is built here.
    supertype = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", AppMustFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go in the members-injection set and none in the construction set, because
    // construction uses the no-argument constructor.
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(feedsHandler);
    injectMembersBindings.add(appsStorage);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AppMustFragment get() {
    // The no-argument constructor leaves every dependency to arrive afterward through
    // injectMembers.
    AppMustFragment result = new AppMustFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppMustFragment object) {
    object.imageLoader = imageLoader.get();
    object.activity = activity.get();
    object.feedsHandler = feedsHandler.get();
    object.appsStorage = appsStorage.get();
    object.adapter = adapter.get();
    // Runs after this class's own fields are set and fills the fields MyExProgressFragment
    // declares.
    supertype.injectMembers(object);
  }

}
