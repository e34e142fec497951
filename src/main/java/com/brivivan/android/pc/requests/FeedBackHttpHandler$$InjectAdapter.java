/*
 * Lets Dagger build and fill a FeedBackHttpHandler through generated code rather than reflection.
 * attach resolves one binding per injected field by its key string, and getDependencies reports
 * those bindings to the graph. injectMembers copies each bound value into the handler's fields,
 * then hands the same object to the AQueryHttpHandler members binding so that inherited fields are
 * filled too. get pairs the no-argument constructor with injectMembers. attach must have run
 * before either get or injectMembers, since until then every binding field is still null.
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

public final class FeedBackHttpHandler$$InjectAdapter extends Binding
  implements MembersInjector, Provider
{
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<AQueryHttpHandler> httpHandlerBinding;

  public FeedBackHttpHandler$$InjectAdapter()
  {
    // The first key names the class as a provided type and the second its member injection. false
    // marks it as not a singleton, and the class passed last is the one requesting these
    // dependencies.
    super("com.brivivan.android.pc.requests.FeedBackHttpHandler", "members/com.brivivan.android.pc.requests.FeedBackHttpHandler", false, FeedBackHttpHandler.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", FeedBackHttpHandler.class, getClass().getClassLoader());
    this.aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", FeedBackHttpHandler.class, getClass().getClassLoader());
    this.marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", FeedBackHttpHandler.class, getClass().getClassLoader());
    this.securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", FeedBackHttpHandler.class, getClass().getClassLoader());
    this.deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", FeedBackHttpHandler.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injector rather than an instance. The
    // extra false lets the lookup resolve even if that class declares no injected fields of its
    // own.
    this.httpHandlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", FeedBackHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All six go into the members set and none into getBindings, because the handler is built with
    // a plain constructor and takes every dependency through fields.
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.aQueryBinding);
    injectMembersBindings.add(this.marketUrlsBinding);
    injectMembersBindings.add(this.securityHelperBinding);
    injectMembersBindings.add(this.deviceHelperBinding);
    injectMembersBindings.add(this.httpHandlerBinding);
  }

  public Object get()
  {
    FeedBackHttpHandler result = new FeedBackHttpHandler();
    injectMembers(result);
    return result;
  }

  public void injectMembers(Object object)
  {
    FeedBackHttpHandler handler = (FeedBackHttpHandler)object;
    handler.context = this.contextBinding.get();
    handler.aQuery = this.aQueryBinding.get();
    handler.marketUrls = this.marketUrlsBinding.get();
    handler.securityHelper = this.securityHelperBinding.get();
    handler.deviceHelper = this.deviceHelperBinding.get();
    // Runs after the subclass fields are set, filling the fields declared on AQueryHttpHandler on
    // this same object.
    this.httpHandlerBinding.injectMembers(handler);
  }
}
