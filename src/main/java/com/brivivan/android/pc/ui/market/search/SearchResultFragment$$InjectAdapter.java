/*
 * Dagger binding that builds SearchResultFragment and fills its injected fields. attach asks the
 * Linker for one binding per @Inject field, plus a members-only binding for MyExProgressFragment.
 * getDependencies reports those bindings for graph checks. get makes a fragment with the no-arg
 * constructor and passes it to injectMembers, which copies each binding's value into the
 * fragment's field and then lets the superclass binding fill its own fields. attach must run
 * before get or injectMembers, because until then every binding field is null.
 */
package com.brivivan.android.pc.ui.market.search;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.SearchHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementing field and supertype injection.
 *
 */
public final class SearchResultFragment$$InjectAdapter extends Binding<SearchResultFragment> implements MembersInjector<SearchResultFragment>, Provider<SearchResultFragment> {
  private Binding<Provider<SearchLoader>> loaderProviderBinding;
  private Binding<AppsStorage> appsStorageBinding;
  private Binding<SearchResultAdapter> adapterBinding;
  private Binding<SearchHttpHandler> httpHandlerBinding;
  private Binding<SearchActivity> activityBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<MyExProgressFragment> supertypeBinding;

  public SearchResultFragment$$InjectAdapter() {
    // Two keys are passed: the provide key (the class name) and the members key with the
    // "members/" prefix. The false flag marks the binding as not a singleton, so each get call
    // yields a new fragment.
    super("com.brivivan.android.pc.ui.market.search.SearchResultFragment", "members/com.brivivan.android.pc.ui.market.search.SearchResultFragment", false, SearchResultFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are matched as exact strings. This one asks for a Provider of SearchLoader rather than
    // a SearchLoader, so the fragment can get a loader on demand.
    loaderProviderBinding = (Binding<Provider<SearchLoader>>) linker.requestBinding("javax.inject.Provider<com.brivivan.android.pc.ui.market.search.SearchLoader>", SearchResultFragment.class, getClass().getClassLoader());
    // The @Named qualifier is part of the key, so this resolves only the AppsStorage bound under
    // "SearchResult", matching the field's annotation.
    appsStorageBinding = (Binding<AppsStorage>) linker.requestBinding("@javax.inject.Named(value=SearchResult)/com.brivivan.android.pc.storage.AppsStorage", SearchResultFragment.class, getClass().getClassLoader());
    adapterBinding = (Binding<SearchResultAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.search.SearchResultAdapter", SearchResultFragment.class, getClass().getClassLoader());
    httpHandlerBinding = (Binding<SearchHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.SearchHttpHandler", SearchResultFragment.class, getClass().getClassLoader());
    activityBinding = (Binding<SearchActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.search.SearchActivity", SearchResultFragment.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", SearchResultFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the superclass, not for a way to
    // construct it. That is why injectMembers calls injectMembers on it instead of get.
    supertypeBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", SearchResultFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven bindings go into injectMembersBindings and none into getBindings, because
    // construction needs no arguments and every dependency is set after the object exists.
    injectMembersBindings.add(loaderProviderBinding);
    injectMembersBindings.add(appsStorageBinding);
    injectMembersBindings.add(adapterBinding);
    injectMembersBindings.add(httpHandlerBinding);
    injectMembersBindings.add(activityBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public SearchResultFragment get() {
    SearchResultFragment result = new SearchResultFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchResultFragment object) {
    // Fields are assigned directly, so they must stay at least package-visible in
    // SearchResultFragment.
    object.loaderProvider = loaderProviderBinding.get();
    object.appsStorage = appsStorageBinding.get();
    object.adapter = adapterBinding.get();
    object.httpHandler = httpHandlerBinding.get();
    object.activity = activityBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    // Superclass fields are injected after this class's own fields.
    supertypeBinding.injectMembers(object);
  }

}
