/*
 * Dagger binding that builds AppMustHttpHandler and fills in its injected fields. attach must run
 * first, because it resolves the four field bindings and a members-only binding for the
 * AQueryHttpHandler superclass. get calls the no-argument constructor and passes the new object to
 * injectMembers, which sets this class's fields before the parent binding injects the inherited
 * ones.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.brivivan.android.pc.requests.AppMustHttpHandler}.
 *
 */
public final class AppMustHttpHandler$$InjectAdapter
    extends Binding<AppMustHttpHandler>
    implements MembersInjector<AppMustHttpHandler>, Provider<AppMustHttpHandler> {
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<AQueryHttpHandler> parentBinding;

  public AppMustHttpHandler$$InjectAdapter() {
    // Both keys name the handler class, and false marks it as not a singleton, so every get call
    // builds a new instance.
    super("com.brivivan.android.pc.requests.AppMustHttpHandler", "members/com.brivivan.android.pc.requests.AppMustHttpHandler", false, AppMustHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppMustHttpHandler.class, getClass().getClassLoader());
    aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AppMustHttpHandler.class, getClass().getClassLoader());
    marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", AppMustHttpHandler.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppMustHttpHandler.class, getClass().getClassLoader());
    // The members/ key requests field injection of the superclass only; the two flags let it link
    // even without injectable members and mark it as a library binding.
    parentBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", AppMustHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into the get set, because the
    // constructor takes no arguments and all injection is by field.
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(aQueryBinding);
    injectMembersBindings.add(marketUrlsBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(parentBinding);
  }

  @Override
  public AppMustHttpHandler get() {
    AppMustHttpHandler result = new AppMustHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppMustHttpHandler object) {
    object.context = contextBinding.get();
    object.aQuery = aQueryBinding.get();
    object.marketUrls = marketUrlsBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    parentBinding.injectMembers(object);
  }

}
