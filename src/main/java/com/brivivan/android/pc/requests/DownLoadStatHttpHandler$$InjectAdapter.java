/*
 * Dagger binding that creates DownLoadStatHttpHandler instances and fills their injected fields.
 * The linker calls attach first, which resolves one binding per dependency. getDependencies then
 * reports every one of them as a members-injection dependency, because the handler is built with
 * its no-argument constructor. Finally get or injectMembers reads the resolved values. The
 * subclass fields are assigned before the AQueryHttpHandler members binding fills the inherited
 * ones.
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

/**
 * One object serves as binding, provider and members injector, so it answers both a request for a
 * new handler and an injection into an existing handler.
 */
public final class DownLoadStatHttpHandler$$InjectAdapter extends Binding<DownLoadStatHttpHandler> implements MembersInjector<DownLoadStatHttpHandler>, Provider<DownLoadStatHttpHandler> {
  private Binding<Context> contextBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<AQueryHttpHandler> parentBinding;

  public DownLoadStatHttpHandler$$InjectAdapter() {
    // The first key serves provision by plain class name and the members/ key serves field
    // injection. false marks the binding as not a singleton, so every get builds a separate
    // handler.
    super("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", "members/com.brivivan.android.pc.requests.DownLoadStatHttpHandler", false, DownLoadStatHttpHandler.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", DownLoadStatHttpHandler.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", DownLoadStatHttpHandler.class, getClass().getClassLoader());
    marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", DownLoadStatHttpHandler.class, getClass().getClassLoader());
    aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", DownLoadStatHttpHandler.class, getClass().getClassLoader());
    securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", DownLoadStatHttpHandler.class, getClass().getClassLoader());
    // Requested under the members/ key with mustHaveInjections false and library true, so the
    // superclass fills its own @Inject fields through this binding.
    parentBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", DownLoadStatHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(marketUrlsBinding);
    injectMembersBindings.add(aQueryBinding);
    injectMembersBindings.add(securityHelperBinding);
    injectMembersBindings.add(parentBinding);
  }

  @Override public DownLoadStatHttpHandler get() {
    DownLoadStatHttpHandler result = new DownLoadStatHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DownLoadStatHttpHandler object) {
    // Every binding field is null until attach has run, so injecting earlier throws
    // NullPointerException.
    object.context = contextBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.marketUrls = marketUrlsBinding.get();
    object.aQuery = aQueryBinding.get();
    object.securityHelper = securityHelperBinding.get();
    parentBinding.injectMembers(object);
  }
}
