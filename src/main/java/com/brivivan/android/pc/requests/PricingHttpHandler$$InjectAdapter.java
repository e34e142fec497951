/*
 * Builds and injects PricingHttpHandler for Dagger 1. attach obtains bindings for AQuery,
 * MarketUrls, DeviceHelper and Context plus the AQueryHttpHandler members binding, and
 * getDependencies reports them. Both get and injectMembers call injectFields. The bindings are
 * null until attach runs, and NOT_SINGLETON gives a fresh handler on each get.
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
 * A <code>dagger.MembersInjector</code> implementation that injects
 * dependencies of {@link com.brivivan.android.pc.requests.PricingHttpHandler}.
 * 
 * This injector injects dependencies in the following order:
 * 
 * <ol>
 * <li>the fields of {@link com.brivivan.android.pc.requests.PricingHttpHandler}</li>
 * <li>the members of {@link com.brivivan.android.pc.requests.AQueryHttpHandler}</li>
 * </ol>
 */

public final class PricingHttpHandler$$InjectAdapter extends Binding<PricingHttpHandler>
  implements Provider<PricingHttpHandler>, MembersInjector<PricingHttpHandler> {
  /**
   * Declared with aQuery first and context last, the same order used in attach, getDependencies
   * and injectFields.
   */
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<Context> contextBinding;
  private Binding<AQueryHttpHandler> handlerBinding;
 
  public PricingHttpHandler$$InjectAdapter() {
    // The provide key is for building a handler and the members key is for injecting one that
    // already exists.
    super("com.brivivan.android.pc.requests.PricingHttpHandler", "members/com.brivivan.android.pc.requests.PricingHttpHandler", NOT_SINGLETON, PricingHttpHandler.class);
  }

  @SuppressWarnings("unchecked")
  @Override 
  public void attach(Linker linker) {
    aQueryBinding = (Binding<AQuery>)linker.requestBinding("com.androidquery.AQuery", PricingHttpHandler.class, getClass().getClassLoader());
    marketUrlsBinding = (Binding<MarketUrls>)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", PricingHttpHandler.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", PricingHttpHandler.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>)linker.requestBinding("android.content.Context", PricingHttpHandler.class, getClass().getClassLoader());
    // Members key for the superclass, so AQueryHttpHandler's own injected fields are filled by its
    // injector.
    handlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", PricingHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, 
      Set<Binding<?>> injectMembersBindings) { 
    // Only members dependencies are listed, because the handler's constructor has no parameters to
    // resolve.
    injectMembersBindings.add(aQueryBinding);
    injectMembersBindings.add(marketUrlsBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(handlerBinding);
  }

  @Override
  public PricingHttpHandler get() {
    // The new handler has no injected state until injectFields runs on the next line.
    PricingHttpHandler pricingHttpHandler = new PricingHttpHandler();
    injectFields(pricingHttpHandler);
    return pricingHttpHandler;
  }

  @Override
  public void injectMembers(PricingHttpHandler pricingHttpHandler) {
    injectFields(pricingHttpHandler);
  }

  private void injectFields(PricingHttpHandler pricingHttpHandler) {
	  // All four target fields are package-private and reachable because the adapter is in the
	  // same package; the superclass injection follows them.
	  pricingHttpHandler.aQuery = aQueryBinding.get();
	  pricingHttpHandler.marketUrls = marketUrlsBinding.get();
	  pricingHttpHandler.deviceHelper = deviceHelperBinding.get();
	  pricingHttpHandler.context = contextBinding.get();
	  handlerBinding.injectMembers(pricingHttpHandler);
	  
}
}
