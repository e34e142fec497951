/*
 * Creates and injects LoginHttpHandler for Dagger 1. attach looks up one binding per injected
 * field plus the AQueryHttpHandler members binding, and getDependencies hands these to the graph.
 * get builds a handler with its empty constructor and injectMembers fills an existing one; both go
 * through injectFields. Calls made before attach find null bindings, and NOT_SINGLETON means each
 * get returns a distinct handler.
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
 * dependencies of {@link com.brivivan.android.pc.requests.LoginHttpHandler}.
 * 
 * This injector injects dependencies in the following order:
 * 
 * <ol>
 * <li>the fields of {@link com.brivivan.android.pc.requests.LoginHttpHandler}</li>
 * <li>the members of {@link com.brivivan.android.pc.requests.AQueryHttpHandler}</li>
 * </ol>
 */

public final class LoginHttpHandler$$InjectAdapter extends Binding<LoginHttpHandler>
  implements Provider<LoginHttpHandler>, MembersInjector<LoginHttpHandler> {
  /**
   * Set in attach and reused for every handler this adapter injects.
   */
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<TbSecurityHelper> securityHelperBinding;
  private Binding<AQueryHttpHandler> handlerBinding;
 
  public LoginHttpHandler$$InjectAdapter() {
    // These are the provide key and the members key for the same class; the "members/" form is
    // what a caller uses to inject into a handler it has already built.
    super("com.brivivan.android.pc.requests.LoginHttpHandler", "members/com.brivivan.android.pc.requests.LoginHttpHandler", NOT_SINGLETON, LoginHttpHandler.class);
  }

  @SuppressWarnings("unchecked")
  @Override 
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>)linker.requestBinding("android.content.Context", LoginHttpHandler.class, getClass().getClassLoader());
    aQueryBinding = (Binding<AQuery>)linker.requestBinding("com.androidquery.AQuery", LoginHttpHandler.class, getClass().getClassLoader());
    marketUrlsBinding = (Binding<MarketUrls>)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", LoginHttpHandler.class, getClass().getClassLoader());
    securityHelperBinding = (Binding<TbSecurityHelper>)linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", LoginHttpHandler.class, getClass().getClassLoader());
    // Uses the superclass members key, so the fields AQueryHttpHandler declares are injected by
    // that class's own injector rather than assigned here.
    handlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", LoginHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, 
      Set<Binding<?>> injectMembersBindings) { 
    // The get-bindings set stays empty because construction needs no injected arguments.
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(aQueryBinding);
    injectMembersBindings.add(marketUrlsBinding);
    injectMembersBindings.add(securityHelperBinding);
    injectMembersBindings.add(handlerBinding);
  }

  @Override
  public LoginHttpHandler get() {
    LoginHttpHandler loginHttpHandler = new LoginHttpHandler();
    injectFields(loginHttpHandler);
    return loginHttpHandler;
  }

  @Override
  public void injectMembers(LoginHttpHandler loginHttpHandler) {
    injectFields(loginHttpHandler);
  }

  private void injectFields(LoginHttpHandler loginHttpHandler) {
	  // Assigns the four subclass fields and then delegates to the superclass injector.
	  // securityHelper is package-private, which works because the adapter shares its package.
	  loginHttpHandler.context = contextBinding.get();
	  loginHttpHandler.aQuery = aQueryBinding.get();
	  loginHttpHandler.marketUrls = marketUrlsBinding.get();
	  loginHttpHandler.securityHelper = securityHelperBinding.get();
	  handlerBinding.injectMembers(loginHttpHandler);
}
}
