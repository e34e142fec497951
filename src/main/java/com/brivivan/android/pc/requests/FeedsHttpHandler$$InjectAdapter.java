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

/**
 * Dagger binding that creates FeedsHttpHandler and injects its fields, including those declared in
 * AQueryHttpHandler.
 */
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
    // False marks it not a singleton, so every get call yields a fresh handler with its own url
    // and page state.
    super("com.brivivan.android.pc.requests.FeedsHttpHandler", "members/com.brivivan.android.pc.requests.FeedsHttpHandler", false, FeedsHttpHandler.class);
  }

  public void attach(Linker paramLinker)
  {
    this.contextBinding = (Binding<Context>) paramLinker.requestBinding("android.content.Context", FeedsHttpHandler.class, getClass().getClassLoader());
    this.aQueryBinding = (Binding<AQuery>) paramLinker.requestBinding("com.androidquery.AQuery", FeedsHttpHandler.class, getClass().getClassLoader());
    this.marketUrlsBinding = (Binding<MarketUrls>) paramLinker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", FeedsHttpHandler.class, getClass().getClassLoader());
    this.deviceHelperBinding = (Binding<DeviceHelper>) paramLinker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", FeedsHttpHandler.class, getClass().getClassLoader());
    this.securityHelperBinding = (Binding<SecurityHelper>) paramLinker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", FeedsHttpHandler.class, getClass().getClassLoader());
    // The members-only key pulls in the superclass injector so inherited fields are set too.
    this.httpHandlerBinding = (Binding<AQueryHttpHandler>) paramLinker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", FeedsHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every binding goes into the second set because all of them are field dependencies.
   */
  public void getDependencies(Set paramSet1, Set paramSet2)
  {
    paramSet2.add(this.contextBinding);
    paramSet2.add(this.aQueryBinding);
    paramSet2.add(this.marketUrlsBinding);
    paramSet2.add(this.deviceHelperBinding);
    paramSet2.add(this.securityHelperBinding);
    paramSet2.add(this.httpHandlerBinding);
  }

  public Object get()
  {
    FeedsHttpHandler localFeedsHttpHandler = new FeedsHttpHandler();
    injectMembers(localFeedsHttpHandler);
    return localFeedsHttpHandler;
  }

  public void injectMembers(Object paramObject)
  {
    FeedsHttpHandler paramFeedsHttpHandler = (FeedsHttpHandler)paramObject;
    paramFeedsHttpHandler.context = ((Context)this.contextBinding.get());
    paramFeedsHttpHandler.aQuery = ((AQuery)this.aQueryBinding.get());
    paramFeedsHttpHandler.marketUrls = ((MarketUrls)this.marketUrlsBinding.get());
    paramFeedsHttpHandler.deviceHelper = ((DeviceHelper)this.deviceHelperBinding.get());
    paramFeedsHttpHandler.securityHelper = ((SecurityHelper)this.securityHelperBinding.get());
    // The superclass injection runs last, after the subclass fields are assigned.
    this.httpHandlerBinding.injectMembers(paramFeedsHttpHandler);
  }
}
