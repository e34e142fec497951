/*
 * Dagger adapter that builds a FeedsHttpHandler and sets its injected fields. attach looks up a
 * binding for each dependency by key, and getDependencies lists those bindings so the graph can
 * link them. injectMembers reads each binding's value into the matching handler field, then lets
 * the AQueryHttpHandler members binding fill the inherited fields of the same object. attach has
 * to run first: before it, every binding field is null and get or injectMembers would fail.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FeedsHttpHandler$$InjectAdapter extends Binding
  implements MembersInjector, Provider
{
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<AQueryHttpHandler> httpHandlerBinding;

  public FeedsHttpHandler$$InjectAdapter()
  {
    // Passing false as the singleton flag means the graph hands out a new handler on each request,
    // which get also does by calling the constructor every time.
    super("com.brivivan.android.pc.requests.FeedsHttpHandler", "members/com.brivivan.android.pc.requests.FeedsHttpHandler", false, FeedsHttpHandler.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", FeedsHttpHandler.class, getClass().getClassLoader());
    this.aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", FeedsHttpHandler.class, getClass().getClassLoader());
    this.marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", FeedsHttpHandler.class, getClass().getClassLoader());
    this.deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", FeedsHttpHandler.class, getClass().getClassLoader());
    this.securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", FeedsHttpHandler.class, getClass().getClassLoader());
    // Requests the superclass field injector under its "members/" key. With the first flag false,
    // the lookup succeeds even when AQueryHttpHandler has no injected fields of its own.
    this.httpHandlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", FeedsHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // Everything goes into the members set because nothing is passed through a constructor.
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.aQueryBinding);
    injectMembersBindings.add(this.marketUrlsBinding);
    injectMembersBindings.add(this.deviceHelperBinding);
    injectMembersBindings.add(this.securityHelperBinding);
    injectMembersBindings.add(this.httpHandlerBinding);
  }

  public Object get()
  {
    FeedsHttpHandler result = new FeedsHttpHandler();
    injectMembers(result);
    return result;
  }

  public void injectMembers(Object object)
  {
    FeedsHttpHandler handler = (FeedsHttpHandler)object;
    handler.context = this.contextBinding.get();
    handler.aQuery = this.aQueryBinding.get();
    handler.marketUrls = this.marketUrlsBinding.get();
    handler.deviceHelper = this.deviceHelperBinding.get();
    handler.securityHelper = this.securityHelperBinding.get();
    // Called last, so one injectMembers call fills both the subclass fields above and those
    // AQueryHttpHandler declares.
    this.httpHandlerBinding.injectMembers(handler);
  }
}
