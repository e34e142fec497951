/*
 * Dagger binding that creates RankListFragment and injects its fields. attach resolves one binding
 * for each injected field of the fragment. It also resolves a members-only binding for the
 * MyExProgressFragment superclass. getDependencies lists all six as members-injection
 * dependencies. injectMembers sets the five fragment fields and then hands the object to the
 * parent binding, so the superclass fields are injected from the same graph after the subclass
 * ones.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.RankListHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RankListFragment$$InjectAdapter extends Binding<RankListFragment> implements Provider<RankListFragment>, MembersInjector<RankListFragment> {
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<MainActivity> mainActivityBinding;
  private Binding<RankListHttpHandler> httpHandlerBinding;
  private Binding<AppsStorage> appsStorageBinding;
  private Binding<RankListAdapter> adapterBinding;
  private Binding<MyExProgressFragment> parentBinding;

  public RankListFragment$$InjectAdapter() {
    // false means not a singleton, so each get builds a new fragment.
    super("com.brivivan.android.pc.ui.market.ranklist.RankListFragment", "members/com.brivivan.android.pc.ui.market.ranklist.RankListFragment", false, RankListFragment.class);
  }
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", RankListFragment.class, getClass().getClassLoader());
    mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", RankListFragment.class, getClass().getClassLoader());
    httpHandlerBinding = (Binding<RankListHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.RankListHttpHandler", RankListFragment.class, getClass().getClassLoader());
    // Uses the RankList name key, matching the @Named qualifier on appsStorage;
    // RankListAdapter$$InjectAdapter requests the same key.
    appsStorageBinding = (Binding<AppsStorage>) linker.requestBinding("@javax.inject.Named(value=RankList)/com.brivivan.android.pc.storage.AppsStorage", RankListFragment.class, getClass().getClassLoader());
    // The adapter comes through its own binding, so it arrives with its four injected fields
    // already set.
    adapterBinding = (Binding<RankListAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.ranklist.RankListAdapter", RankListFragment.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the superclass. The flags pass false for
    // mustHaveInjections and true for library, so linking does not fail when the superclass
    // declares nothing to inject.
    parentBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", RankListFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(mainActivityBinding);
    injectMembersBindings.add(httpHandlerBinding);
    injectMembersBindings.add(appsStorageBinding);
    injectMembersBindings.add(adapterBinding);
    injectMembersBindings.add(parentBinding);
  }
  @Override
  public RankListFragment get() {
    RankListFragment result = new RankListFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(RankListFragment object) {
    object.imageLoader = imageLoaderBinding.get();
    object.mainActivity = mainActivityBinding.get();
    object.httpHandler = httpHandlerBinding.get();
    object.appsStorage = appsStorageBinding.get();
    object.adapter = adapterBinding.get();
    // Runs after the subclass fields are set; it injects only the superclass's own members.
    parentBinding.injectMembers(object);
  }
}
