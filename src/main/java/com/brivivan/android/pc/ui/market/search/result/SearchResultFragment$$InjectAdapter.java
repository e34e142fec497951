/*
 * Creates, fills and looks up the dependencies of a SearchResultFragment for a Dagger 1 object
 * graph. The linker first calls attach to resolve one binding for each injected field and one for
 * the base class's members. getDependencies then reports those bindings so the graph can link
 * them. Only after that can get or injectMembers read values from them.
 */
package com.brivivan.android.pc.ui.market.search.result;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * 这个类主要用于注入
 *
 */

public final class SearchResultFragment$$InjectAdapter extends Binding<SearchResultFragment> implements Provider<SearchResultFragment>, MembersInjector<SearchResultFragment> {
  private Binding<MarketApi> marketApiBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<ToastHelper> toastHelperBinding;
  private Binding<BaseLazyLoadFragment> baseFragmentBinding;

  public SearchResultFragment$$InjectAdapter() {
    // The two keys are the provide key and the members key for the fragment type, and false marks
    // the binding as not a singleton, so each get call builds a new fragment.
    super("com.brivivan.android.pc.ui.market.search.result.SearchResultFragment", "members/com.brivivan.android.pc.ui.market.search.result.SearchResultFragment", false, SearchResultFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Must run before get or injectMembers, because those dereference these fields and would throw
    // NullPointerException while they are still null.
    marketApiBinding = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", SearchResultFragment.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", SearchResultFragment.class, getClass().getClassLoader());
    toastHelperBinding = (Binding<ToastHelper>) linker.requestBinding("com.brivivan.android.pc.utils.ToastHelper", SearchResultFragment.class, getClass().getClassLoader());
    // Requests the base class's members binding under its members key, with two extra flags, so
    // the fields BaseLazyLoadFragment declares are filled by that binding.
    baseFragmentBinding = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", SearchResultFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are needed only for member injection, and get uses a no-argument
    // constructor, so nothing goes into getBindings.
    injectMembersBindings.add(marketApiBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(toastHelperBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  @Override
  public SearchResultFragment get() {
    SearchResultFragment result = new SearchResultFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchResultFragment object) {
    object.marketApi = marketApiBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.toastHelper = toastHelperBinding.get();
    // Fills the subclass fields first and then hands the same object to the base class binding, so
    // both levels of the hierarchy end up injected.
    baseFragmentBinding.injectMembers(object);
  }

}
