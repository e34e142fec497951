/*
 * Dagger binding for EmotionCollectHttpHandler that builds instances and injects their fields.
 * attach must run first; it resolves bindings for the context, AQuery, MarketUrls, DeviceHelper,
 * SecurityHelper and UserStorage, plus the members binding of AQueryHttpHandler. getDependencies
 * lists all seven as members-injection dependencies, since the handler has no constructor
 * arguments. get creates a handler and passes it to injectMembers, which sets the subclass fields
 * before delegating to the superclass binding.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Implementing Binding, MembersInjector and Provider together lets one adapter both construct
 * handlers and inject into ones made elsewhere.
 */
public final class EmotionCollectHttpHandler$$InjectAdapter extends Binding<EmotionCollectHttpHandler> implements MembersInjector<EmotionCollectHttpHandler>, Provider<EmotionCollectHttpHandler> {
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<UserStorage> userStorageBinding;
  private Binding<AQueryHttpHandler> parentBinding;

  public EmotionCollectHttpHandler$$InjectAdapter() {
    // The provide key is the class name and the members key carries the members/ prefix. The false
    // flag means no singleton, so each get returns a fresh handler with its own request fields.
    super("com.brivivan.android.pc.requests.EmotionCollectHttpHandler", "members/com.brivivan.android.pc.requests.EmotionCollectHttpHandler", false, EmotionCollectHttpHandler.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", EmotionCollectHttpHandler.class, getClass().getClassLoader());
    aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", EmotionCollectHttpHandler.class, getClass().getClassLoader());
    marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", EmotionCollectHttpHandler.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", EmotionCollectHttpHandler.class, getClass().getClassLoader());
    securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", EmotionCollectHttpHandler.class, getClass().getClassLoader());
    userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", EmotionCollectHttpHandler.class, getClass().getClassLoader());
    // mustHaveInjections false and library true let this superclass members binding resolve, so
    // the inherited @Inject fields are filled through it.
    parentBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", EmotionCollectHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(aQueryBinding);
    injectMembersBindings.add(marketUrlsBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(securityHelperBinding);
    injectMembersBindings.add(userStorageBinding);
    injectMembersBindings.add(parentBinding);
  }

  @Override public EmotionCollectHttpHandler get() {
    EmotionCollectHttpHandler result = new EmotionCollectHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Calling this before attach dereferences null bindings and fails. The superclass is injected
   * last, after userStorage.
   */
  @Override public void injectMembers(EmotionCollectHttpHandler object) {
    object.context = contextBinding.get();
    object.aQuery = aQueryBinding.get();
    object.marketUrls = marketUrlsBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.securityHelper = securityHelperBinding.get();
    object.userStorage = userStorageBinding.get();
    parentBinding.injectMembers(object);
  }
}
