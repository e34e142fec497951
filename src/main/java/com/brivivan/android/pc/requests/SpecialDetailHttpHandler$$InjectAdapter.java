/*
 * Builds SpecialDetailHttpHandler objects for Dagger and fills their injected fields. attach looks
 * up one binding per dependency through the Linker, getDependencies reports those bindings so the
 * graph can link them, and get or injectMembers later reads them. attach must have run before get
 * or injectMembers, since the binding fields stay null until then. Each get call constructs a new
 * handler because the constructor passes false for the singleton flag.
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
 * Dagger binding that creates {@link SpecialDetailHttpHandler} instances and injects their members,
 * including those declared by {@link AQueryHttpHandler}.
 */
public final class SpecialDetailHttpHandler$$InjectAdapter extends Binding<SpecialDetailHttpHandler>
    implements MembersInjector<SpecialDetailHttpHandler>, Provider<SpecialDetailHttpHandler> {
  private Binding<MarketUrls> marketUrls;
  private Binding<AQuery> aQuery;
  private Binding<Context> context;
  private Binding<DeviceHelper> deviceHelper;
  /**
   * Members binding for the superclass, used to fill the fields AQueryHttpHandler itself declares
   * once this class's own four fields are set.
   */
  private Binding<AQueryHttpHandler> supertype;

  public SpecialDetailHttpHandler$$InjectAdapter() {
    super("com.brivivan.android.pc.requests.SpecialDetailHttpHandler", "members/com.brivivan.android.pc.requests.SpecialDetailHttpHandler", false, SpecialDetailHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at startup time the first time this
   * injection binding is created.
   */
  @Override
  public void attach(Linker linker) {
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", SpecialDetailHttpHandler.class, getClass().getClassLoader());
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", SpecialDetailHttpHandler.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SpecialDetailHttpHandler.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", SpecialDetailHttpHandler.class, getClass().getClassLoader());
    // The superclass is requested by its members key rather than its provide key, so only its
    // field injection is reused and this lookup provides no separate AQueryHttpHandler.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", SpecialDetailHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because get uses
    // the no-argument constructor and all dependencies arrive through fields.
    injectMembersBindings.add(marketUrls);
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(context);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public SpecialDetailHttpHandler get() {
    SpecialDetailHttpHandler result = new SpecialDetailHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of {@code object}.
   */
  @Override
  public void injectMembers(SpecialDetailHttpHandler object) {
    object.marketUrls = marketUrls.get();
    object.aQuery = aQuery.get();
    object.context = context.get();
    object.deviceHelper = deviceHelper.get();
    // Called after the four direct assignments so the superclass's own injected fields are also
    // set before get returns the handler.
    supertype.injectMembers(object);
  }

}
