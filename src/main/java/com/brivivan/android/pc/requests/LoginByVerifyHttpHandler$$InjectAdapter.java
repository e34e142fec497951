/*
 * Dagger adapter for LoginByVerifyHttpHandler. attach resolves bindings for context, AQuery,
 * MarketUrls and TbSecurityHelper, plus the members injector of AQueryHttpHandler. getDependencies
 * hands those five to the graph. injectMembers sets the four fields before letting the superclass
 * injector fill the inherited ones on the same object. get builds a fresh handler with the
 * no-argument constructor each time and injects it, so attach must already have run.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginByVerifyHttpHandler$$InjectAdapter extends Binding
  implements MembersInjector, Provider
{
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<TbSecurityHelper> tbSecurityHelperBinding;
  private Binding<AQueryHttpHandler> httpHandlerBinding;

  public LoginByVerifyHttpHandler$$InjectAdapter()
  {
    // Not a singleton. The class passed last is recorded as the one requiring these bindings.
    super("com.brivivan.android.pc.requests.LoginByVerifyHttpHandler", "members/com.brivivan.android.pc.requests.LoginByVerifyHttpHandler", false, LoginByVerifyHttpHandler.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", LoginByVerifyHttpHandler.class, getClass().getClassLoader());
    this.aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", LoginByVerifyHttpHandler.class, getClass().getClassLoader());
    this.marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", LoginByVerifyHttpHandler.class, getClass().getClassLoader());
    this.tbSecurityHelperBinding = (Binding<TbSecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", LoginByVerifyHttpHandler.class, getClass().getClassLoader());
    // Resolves the superclass field injector rather than a provider. false allows
    // AQueryHttpHandler to have no injected fields of its own.
    this.httpHandlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", LoginByVerifyHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All five are member bindings, since the handler has no constructor parameters to inject.
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.aQueryBinding);
    injectMembersBindings.add(this.marketUrlsBinding);
    injectMembersBindings.add(this.tbSecurityHelperBinding);
    injectMembersBindings.add(this.httpHandlerBinding);
  }

  public Object get()
  {
    LoginByVerifyHttpHandler result = new LoginByVerifyHttpHandler();
    injectMembers(result);
    return result;
  }

  public void injectMembers(Object object)
  {
    LoginByVerifyHttpHandler handler = (LoginByVerifyHttpHandler)object;
    handler.context = this.contextBinding.get();
    handler.aQuery = this.aQueryBinding.get();
    handler.marketUrls = this.marketUrlsBinding.get();
    handler.tbSecurityHelper = this.tbSecurityHelperBinding.get();
    this.httpHandlerBinding.injectMembers(handler);
  }
}
