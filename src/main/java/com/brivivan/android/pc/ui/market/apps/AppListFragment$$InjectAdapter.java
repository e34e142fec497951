/*
 * Builds and fills AppListFragment instances for the dependency graph. attach resolves one binding
 * per injected field through the Linker, plus the members binding of MyExProgressFragment, and
 * getDependencies reports them. get constructs a fragment and hands it to injectMembers, which
 * assigns the five fields from their bindings and then lets the parent binding fill the inherited
 * fields. attach has to run before get or injectMembers, because every binding field stays null
 * until then.
 */
package com.brivivan.android.pc.ui.market.apps;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.AppsHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppListFragment$$InjectAdapter extends Binding<AppListFragment> implements Provider<AppListFragment>, MembersInjector<AppListFragment> {
  private Binding<AppsLoader> appsLoader;
  private Binding<AppsStorage> appsStorage;
  private Binding<AppsListAdapter> adapter;
  private Binding<AppsHttpHandler> httpHandler;
  private Binding<ImageLoader> imageLoader;
  private Binding<MyExProgressFragment> supertype;

  public AppListFragment$$InjectAdapter() {
    // The first key provides whole instances and the second injects members only; false marks the
    // binding as not a singleton, so each get returns a new fragment.
    super("com.brivivan.android.pc.ui.market.apps.AppListFragment", "members/com.brivivan.android.pc.ui.market.apps.AppListFragment", false, AppListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appsLoader = (Binding<AppsLoader>) linker.requestBinding("com.brivivan.android.pc.ui.market.apps.AppsLoader", AppListFragment.class, getClass().getClassLoader());
    appsStorage = (Binding<AppsStorage>) linker.requestBinding("com.brivivan.android.pc.storage.AppsStorage", AppListFragment.class, getClass().getClassLoader());
    adapter = (Binding<AppsListAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.apps.AppsListAdapter", AppListFragment.class, getClass().getClassLoader());
    httpHandler = (Binding<AppsHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppsHttpHandler", AppListFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppListFragment.class, getClass().getClassLoader());
    // Requested by its members key, so only its injectMembers is used on this object and no
    // MyExProgressFragment is constructed.
    supertype = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", AppListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members set and none into the get set, because get builds the fragment
    // with its no-argument constructor.
    injectMembersBindings.add(appsLoader);
    injectMembersBindings.add(appsStorage);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(httpHandler);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AppListFragment get() {
    AppListFragment result = new AppListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppListFragment object) {
    object.appsLoader = appsLoader.get();
    object.appsStorage = appsStorage.get();
    object.adapter = adapter.get();
    object.httpHandler = httpHandler.get();
    object.imageLoader = imageLoader.get();
    // Runs after the subclass fields are set, so the inherited fields are filled last.
    supertype.injectMembers(object);
  }

}
