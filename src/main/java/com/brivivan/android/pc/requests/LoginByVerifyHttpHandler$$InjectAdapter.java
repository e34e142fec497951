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
 * Dagger binding that creates LoginByVerifyHttpHandler and injects its fields.
 */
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
    // Not a singleton, so the params map is not shared between handlers obtained from get.
    super("com.brivivan.android.pc.requests.LoginByVerifyHttpHandler", "members/com.brivivan.android.pc.requests.LoginByVerifyHttpHandler", false, LoginByVerifyHttpHandler.class);
  }

  public void attach(Linker paramLinker)
  {
    this.contextBinding = (Binding<Context>) paramLinker.requestBinding("android.content.Context", LoginByVerifyHttpHandler.class, getClass().getClassLoader());
    this.aQueryBinding = (Binding<AQuery>) paramLinker.requestBinding("com.androidquery.AQuery", LoginByVerifyHttpHandler.class, getClass().getClassLoader());
    this.marketUrlsBinding = (Binding<MarketUrls>) paramLinker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", LoginByVerifyHttpHandler.class, getClass().getClassLoader());
    this.tbSecurityHelperBinding = (Binding<TbSecurityHelper>) paramLinker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", LoginByVerifyHttpHandler.class, getClass().getClassLoader());
    // Brings in the superclass members binding so inherited fields are set.
    this.httpHandlerBinding = (Binding<AQueryHttpHandler>) paramLinker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", LoginByVerifyHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All dependencies are field dependencies, so only the second set is filled.
   */
  public void getDependencies(Set paramSet1, Set paramSet2)
  {
    paramSet2.add(this.contextBinding);
    paramSet2.add(this.aQueryBinding);
    paramSet2.add(this.marketUrlsBinding);
    paramSet2.add(this.tbSecurityHelperBinding);
    paramSet2.add(this.httpHandlerBinding);
  }

  public Object get()
  {
    LoginByVerifyHttpHandler localLoginByVerifyHttpHandler = new LoginByVerifyHttpHandler();
    injectMembers(localLoginByVerifyHttpHandler);
    return localLoginByVerifyHttpHandler;
  }

  public void injectMembers(Object paramObject)
  {
    LoginByVerifyHttpHandler paramLoginByVerifyHttpHandler = (LoginByVerifyHttpHandler)paramObject;
    paramLoginByVerifyHttpHandler.context = ((Context)this.contextBinding.get());
    paramLoginByVerifyHttpHandler.aQuery = ((AQuery)this.aQueryBinding.get());
    paramLoginByVerifyHttpHandler.marketUrls = ((MarketUrls)this.marketUrlsBinding.get());
    paramLoginByVerifyHttpHandler.tbSecurityHelper = ((TbSecurityHelper)this.tbSecurityHelperBinding.get());
    // Superclass members are injected after this class's own fields.
    this.httpHandlerBinding.injectMembers(paramLoginByVerifyHttpHandler);
  }
}
