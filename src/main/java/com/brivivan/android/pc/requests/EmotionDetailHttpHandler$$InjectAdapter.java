/*
 * Dagger binding for EmotionDetailHttpHandler, holding one binding per injected dependency. attach
 * resolves the dependencies, including the AQueryHttpHandler members binding, and must run before
 * anything else reads them. getDependencies puts all seven into the members-injection set and
 * leaves getBindings empty, because construction takes no arguments. get builds a handler with new
 * and passes it to injectMembers. injectMembers sets the context, AQuery, MarketUrls,
 * DeviceHelper, SecurityHelper and UserStorage fields, then lets the superclass binding inject its
 * own fields.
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
 * A single instance acts as provider for new handlers and as members injector for existing ones.
 */
public final class EmotionDetailHttpHandler$$InjectAdapter extends Binding<EmotionDetailHttpHandler> implements MembersInjector<EmotionDetailHttpHandler>, Provider<EmotionDetailHttpHandler> {
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<UserStorage> userStorageBinding;
  private Binding<AQueryHttpHandler> parentBinding;

  public EmotionDetailHttpHandler$$InjectAdapter() {
    // Registered under both the class-name key and the members/ key. With the singleton flag
    // false, every get yields a new handler, so the request fields are never shared between
    // callers.
    super("com.brivivan.android.pc.requests.EmotionDetailHttpHandler", "members/com.brivivan.android.pc.requests.EmotionDetailHttpHandler", false, EmotionDetailHttpHandler.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", EmotionDetailHttpHandler.class, getClass().getClassLoader());
    aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", EmotionDetailHttpHandler.class, getClass().getClassLoader());
    marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", EmotionDetailHttpHandler.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", EmotionDetailHttpHandler.class, getClass().getClassLoader());
    securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", EmotionDetailHttpHandler.class, getClass().getClassLoader());
    userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", EmotionDetailHttpHandler.class, getClass().getClassLoader());
    // The members/ key with library true links to the superclass field injection rather than to a
    // provider of AQueryHttpHandler.
    parentBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", EmotionDetailHttpHandler.class, getClass().getClassLoader(), false, true);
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

  @Override public EmotionDetailHttpHandler get() {
    EmotionDetailHttpHandler result = new EmotionDetailHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Each binding is null before attach, so calling this too early throws NullPointerException. The
   * parent injection runs after the subclass fields are set.
   */
  @Override public void injectMembers(EmotionDetailHttpHandler object) {
    object.context = contextBinding.get();
    object.aQuery = aQueryBinding.get();
    object.marketUrls = marketUrlsBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.securityHelper = securityHelperBinding.get();
    object.userStorage = userStorageBinding.get();
    parentBinding.injectMembers(object);
  }
}
