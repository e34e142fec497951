/*
 * Dagger adapter that creates and member-injects AppCategoryFragment. attach looks up one binding
 * per injected field, plus the members binding of BaseLazyLoadFragment. getDependencies reports
 * these bindings to the graph. get builds a fragment and hands it to injectMembers, which fills
 * the three fields and then lets the base binding inject inherited members. attach must run first,
 * since every binding field is null until it does.
 */
package com.brivivan.android.pc.ui.market.category;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppCategoryFragment$$InjectAdapter extends Binding<AppCategoryFragment> implements MembersInjector<AppCategoryFragment>, Provider<AppCategoryFragment> {
  private Binding<MarketApi> marketApiBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<ToastHelper> toastHelperBinding;
  private Binding<BaseLazyLoadFragment> baseFragmentBinding;

  public AppCategoryFragment$$InjectAdapter() {
    // Registers both a provide key and a members key, so the graph can create a fragment or inject
    // one the framework already built.
    super("com.brivivan.android.pc.ui.market.category.AppCategoryFragment", "members/com.brivivan.android.pc.ui.market.category.AppCategoryFragment", false, AppCategoryFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    marketApiBinding = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", AppCategoryFragment.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppCategoryFragment.class, getClass().getClassLoader());
    toastHelperBinding = (Binding<ToastHelper>) linker.requestBinding("com.brivivan.android.pc.utils.ToastHelper", AppCategoryFragment.class, getClass().getClassLoader());
    // Uses the members prefix, so this binding injects the fields declared in the supertype
    // instead of providing an instance.
    baseFragmentBinding = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", AppCategoryFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into getBindings, because get calls the
    // no-argument constructor and needs no provided arguments.
    injectMembersBindings.add(marketApiBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(toastHelperBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  @Override
  public AppCategoryFragment get() {
    AppCategoryFragment result = new AppCategoryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppCategoryFragment object) {
    object.marketApi = marketApiBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.toastHelper = toastHelperBinding.get();
    baseFragmentBinding.injectMembers(object);
  }
}
