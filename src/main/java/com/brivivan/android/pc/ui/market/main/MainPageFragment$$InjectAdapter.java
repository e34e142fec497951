/*
 * Wires dependencies into MainPageFragment for a Dagger 1 object graph. attach resolves bindings
 * for the three injected fields and for the BaseLazyLoadFragment members. It must run before get
 * or injectMembers, because both dereference those bindings. get builds the fragment through its
 * no-argument constructor and then runs the same member injection that graph.inject applies to an
 * existing instance. getDependencies reports all four bindings as member-injection dependencies
 * only, since construction itself needs none.
 */
package com.brivivan.android.pc.ui.market.main;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainPageFragment$$InjectAdapter extends Binding<MainPageFragment>
    implements MembersInjector<MainPageFragment>, Provider<MainPageFragment> {
  /**
   * Each binding stays null until attach runs; supertype injects the fields declared on
   * BaseLazyLoadFragment.
   */
  private Binding<MarketApi> marketApi;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<ToastHelper> toastHelper;
  private Binding<BaseLazyLoadFragment> supertype;

  /** Creates a new binding to {@code com.brivivan.android.pc.ui.market.main.MainPageFragment}. */
  public MainPageFragment$$InjectAdapter() {
    // The first key serves provision and the second serves members injection; false marks the
    // binding as not a singleton, so every get makes a fresh fragment.
    super("com.brivivan.android.pc.ui.market.main.MainPageFragment", "members/com.brivivan.android.pc.ui.market.main.MainPageFragment", false, MainPageFragment.class);
  }

  @Override public void attach(Linker linker) {
    marketApi = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", MainPageFragment.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", MainPageFragment.class, getClass().getClassLoader());
    toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.brivivan.android.pc.utils.ToastHelper", MainPageFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", MainPageFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Nothing goes into getBindings because the constructor takes no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(marketApi);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(toastHelper);
    injectMembersBindings.add(supertype);
  }

  @Override public MainPageFragment get() {
    MainPageFragment result = new MainPageFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MainPageFragment object) {
    object.marketApi = marketApi.get();
    object.deviceHelper = deviceHelper.get();
    object.toastHelper = toastHelper.get();
    // The superclass members are injected after this class's own three fields, so all of them are
    // set when injectMembers returns.
    supertype.injectMembers(object);
  }

}
