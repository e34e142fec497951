/*
 * Wires a HotQueriesHttpHandler for Dagger. attach fetches bindings for the context, AQuery,
 * MarketUrls and DeviceHelper fields, and for the inherited members of AQueryHttpHandler.
 * getDependencies reports all five. get makes a handler with the no-argument constructor and
 * passes it to injectMembers, which sets the four fields and then runs the superclass injector on
 * the same object. The bindings are usable only after attach has set them.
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

public final class HotQueriesHttpHandler$$InjectAdapter extends Binding
  implements MembersInjector, Provider
{
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<AQueryHttpHandler> httpHandlerBinding;

  public HotQueriesHttpHandler$$InjectAdapter()
  {
    // The handler is registered under its class name for instances and under a "members/" key for
    // field injection, without singleton scope.
    super("com.brivivan.android.pc.requests.HotQueriesHttpHandler", "members/com.brivivan.android.pc.requests.HotQueriesHttpHandler", false, HotQueriesHttpHandler.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", HotQueriesHttpHandler.class, getClass().getClassLoader());
    this.aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", HotQueriesHttpHandler.class, getClass().getClassLoader());
    this.marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", HotQueriesHttpHandler.class, getClass().getClassLoader());
    this.deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", HotQueriesHttpHandler.class, getClass().getClassLoader());
    // A members-only key: it fills inherited fields rather than creating an AQueryHttpHandler. The
    // false flag tolerates that class having no injected fields.
    this.httpHandlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", HotQueriesHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // There are no constructor dependencies, so getBindings is left empty and every binding goes
    // to the members set.
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.aQueryBinding);
    injectMembersBindings.add(this.marketUrlsBinding);
    injectMembersBindings.add(this.deviceHelperBinding);
    injectMembersBindings.add(this.httpHandlerBinding);
  }

  public Object get()
  {
    HotQueriesHttpHandler result = new HotQueriesHttpHandler();
    injectMembers(result);
    return result;
  }

  public void injectMembers(Object object)
  {
    HotQueriesHttpHandler handler = (HotQueriesHttpHandler)object;
    handler.context = this.contextBinding.get();
    handler.aQuery = this.aQueryBinding.get();
    handler.marketUrls = this.marketUrlsBinding.get();
    handler.deviceHelper = this.deviceHelperBinding.get();
    this.httpHandlerBinding.injectMembers(handler);
  }
}
