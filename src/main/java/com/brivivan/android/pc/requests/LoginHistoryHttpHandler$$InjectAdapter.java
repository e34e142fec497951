/*
 * Builds and fills LoginHistoryHttpHandler instances for Dagger 1. attach resolves one binding per
 * injected field and one members binding for the superclass, and getDependencies reports them to
 * the graph. Both get and injectMembers then route through injectFields. attach must run before
 * get or injectMembers, because every binding field stays null until then. The binding is
 * NOT_SINGLETON, so each get call yields a new handler.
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

/**
 * A <code>dagger.MembersInjector</code> implementation that injects
 * dependencies of {@link com.brivivan.android.pc.requests.LoginHistoryHttpHandler}.
 * 
 * This injector injects dependencies in the following order:
 * 
 * <ol>
 * <li>the fields of {@link com.brivivan.android.pc.requests.LoginHistoryHttpHandler}</li>
 * <li>the members of {@link com.brivivan.android.pc.requests.AQueryHttpHandler}</li>
 * </ol>
 */

public final class LoginHistoryHttpHandler$$InjectAdapter extends Binding<LoginHistoryHttpHandler>
  implements Provider<LoginHistoryHttpHandler>, MembersInjector<LoginHistoryHttpHandler> {
  /**
   * Each binding field is set once in attach and read on every injection, and is shared by every
   * handler this adapter fills.
   */
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<TbSecurityHelper> securityHelperBinding;
  private Binding<AQueryHttpHandler> handlerBinding;
 
  public LoginHistoryHttpHandler$$InjectAdapter() {
    // The first key is used to provide a new handler and the "members/" key to inject fields into
    // an existing one; both resolve to this adapter.
    super("com.brivivan.android.pc.requests.LoginHistoryHttpHandler", "members/com.brivivan.android.pc.requests.LoginHistoryHttpHandler", NOT_SINGLETON, LoginHistoryHttpHandler.class);
  }

  @SuppressWarnings("unchecked")
  @Override 
  public void attach(Linker linker) {
    // Each request names LoginHistoryHttpHandler as the class that requires the binding and uses
    // the adapter's own class loader to find the bound type.
    contextBinding = (Binding<Context>)linker.requestBinding("android.content.Context", LoginHistoryHttpHandler.class, getClass().getClassLoader());
    aQueryBinding = (Binding<AQuery>)linker.requestBinding("com.androidquery.AQuery", LoginHistoryHttpHandler.class, getClass().getClassLoader());
    marketUrlsBinding = (Binding<MarketUrls>)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", LoginHistoryHttpHandler.class, getClass().getClassLoader());
    securityHelperBinding = (Binding<TbSecurityHelper>)linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", LoginHistoryHttpHandler.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's member injector rather than a provider, so the
    // fields AQueryHttpHandler declares are filled through it.
    handlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", LoginHistoryHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, 
      Set<Binding<?>> injectMembersBindings) { 
    // Only the members set is filled, because the handler is built with its no-argument
    // constructor and has no constructor dependencies to add to getBindings.
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(aQueryBinding);
    injectMembersBindings.add(marketUrlsBinding);
    injectMembersBindings.add(securityHelperBinding);
    injectMembersBindings.add(handlerBinding);
  }

  @Override
  public LoginHistoryHttpHandler get() {
    // The constructor takes no arguments, so all of the handler's state arrives through
    // injectFields right after construction.
    LoginHistoryHttpHandler loginHistoryHttpHandler = new LoginHistoryHttpHandler();
    injectFields(loginHistoryHttpHandler);
    return loginHistoryHttpHandler;
  }

  @Override
  public void injectMembers(LoginHistoryHttpHandler loginHistoryHttpHandler) {
    injectFields(loginHistoryHttpHandler);
  }

  private void injectFields(LoginHistoryHttpHandler loginHistoryHttpHandler) {
	  // Subclass fields are assigned first and the superclass members last, which is the order the
	  // class comment lists.
	  loginHistoryHttpHandler.context = contextBinding.get();
	  loginHistoryHttpHandler.aQuery = aQueryBinding.get();
	  loginHistoryHttpHandler.marketUrls = marketUrlsBinding.get();
	  loginHistoryHttpHandler.securityHelper = securityHelperBinding.get();
	  handlerBinding.injectMembers(loginHistoryHttpHandler);
}
}
