/*
 * Dagger binding that constructs SpecialListHttpHandler and injects its four fields plus those of
 * AQueryHttpHandler. The Linker hands back one binding per dependency in attach, getDependencies
 * exposes them for linking, and injectMembers copies each binding's current value into the
 * matching field. Because get and injectMembers dereference the binding fields, attach has to be
 * called first. The false singleton flag in the constructor means every get yields a fresh
 * handler.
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
 * Dagger binding that creates {@link SpecialListHttpHandler} instances and injects their members,
 * including those declared by {@link AQueryHttpHandler}.
 */
public final class SpecialListHttpHandler$$InjectAdapter extends Binding<SpecialListHttpHandler>
    implements MembersInjector<SpecialListHttpHandler>, Provider<SpecialListHttpHandler> {
  private Binding<Context> context;
  private Binding<AQuery> aQuery;
  private Binding<MarketUrls> marketUrls;
  private Binding<DeviceHelper> deviceHelper;
  /**
   * Holds the superclass's members binding so injectMembers can delegate the fields declared in
   * AQueryHttpHandler.
   */
  private Binding<AQueryHttpHandler> supertype;

  public SpecialListHttpHandler$$InjectAdapter() {
    super("com.brivivan.android.pc.requests.SpecialListHttpHandler", "members/com.brivivan.android.pc.requests.SpecialListHttpHandler", false, SpecialListHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at startup time the first time this
   * injection binding is created.
   */
  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SpecialListHttpHandler.class, getClass().getClassLoader());
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", SpecialListHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", SpecialListHttpHandler.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", SpecialListHttpHandler.class, getClass().getClassLoader());
    // Requested with the "members/" prefix, which asks for field injection only; this lookup
    // provides no AQueryHttpHandler instance.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", SpecialListHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members set is filled, since construction takes no arguments; getBindings stays
    // untouched.
    injectMembersBindings.add(context);
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(marketUrls);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public SpecialListHttpHandler get() {
    SpecialListHttpHandler result = new SpecialListHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of {@code object}.
   */
  @Override
  public void injectMembers(SpecialListHttpHandler object) {
    object.context = context.get();
    object.aQuery = aQuery.get();
    object.marketUrls = marketUrls.get();
    object.deviceHelper = deviceHelper.get();
    // Delegating after the direct assignments means the returned handler also has the superclass's
    // injected fields set.
    supertype.injectMembers(object);
  }

}
