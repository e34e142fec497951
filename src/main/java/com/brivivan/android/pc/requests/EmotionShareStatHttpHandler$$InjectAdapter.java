/*
 * Supplies EmotionShareStatHttpHandler objects to Dagger and injects their fields. attach requests
 * bindings for the six dependencies the handler declares and for the members of its
 * AQueryHttpHandler supertype. getDependencies exposes those seven bindings only as
 * members-injection dependencies. get creates a new handler and hands it to injectMembers, which
 * fills this class's fields from the bindings and then delegates to the supertype binding. Both
 * get and injectMembers read bindings that exist only after attach, so attach comes first.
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
 * Dagger binding that creates and injects {@link EmotionShareStatHttpHandler}.
 */
public final class EmotionShareStatHttpHandler$$InjectAdapter extends Binding<EmotionShareStatHttpHandler>
        implements MembersInjector<EmotionShareStatHttpHandler>, Provider<EmotionShareStatHttpHandler>
{
   private Binding<Context> contextBinding;
   private Binding<AQuery> aQueryBinding;
   private Binding<MarketUrls> marketUrlsBinding;
   private Binding<DeviceHelper> deviceHelperBinding;
   private Binding<SecurityHelper> securityHelperBinding;
   private Binding<UserStorage> userStorageBinding;
   /**
    * Supertype members binding, so fields declared on AQueryHttpHandler are injected as well.
    */
   private Binding<AQueryHttpHandler> handlerBinding;

   public EmotionShareStatHttpHandler$$InjectAdapter() {
     // The first key serves provisioning requests and the members/ key serves field-injection
     // requests. With the singleton flag false, get never reuses a handler.
     super("com.brivivan.android.pc.requests.EmotionShareStatHttpHandler", "members/com.brivivan.android.pc.requests.EmotionShareStatHttpHandler", false, EmotionShareStatHttpHandler.class);
   }

   @Override
   public void attach(Linker linker) {
     contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", EmotionShareStatHttpHandler.class, getClass().getClassLoader());
     aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", EmotionShareStatHttpHandler.class, getClass().getClassLoader());
     marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", EmotionShareStatHttpHandler.class, getClass().getClassLoader());
     deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", EmotionShareStatHttpHandler.class, getClass().getClassLoader());
     securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", EmotionShareStatHttpHandler.class, getClass().getClassLoader());
     userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", EmotionShareStatHttpHandler.class, getClass().getClassLoader());
     // The closing false and true arguments make the supertype link optional on injections and
     // library-scoped, so resolution does not fail if AQueryHttpHandler has nothing to inject.
     handlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", EmotionShareStatHttpHandler.class, getClass().getClassLoader(), false, true);
   }

   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
     // The get set stays empty, because the no-argument constructor needs no bindings. All seven
     // bindings are members dependencies.
     injectMembersBindings.add(contextBinding);
     injectMembersBindings.add(aQueryBinding);
     injectMembersBindings.add(marketUrlsBinding);
     injectMembersBindings.add(deviceHelperBinding);
     injectMembersBindings.add(securityHelperBinding);
     injectMembersBindings.add(userStorageBinding);
     injectMembersBindings.add(handlerBinding);
   }

   @Override
   public EmotionShareStatHttpHandler get() {
     // Builds and injects a fresh handler on every call.
     EmotionShareStatHttpHandler result = new EmotionShareStatHttpHandler();
     injectMembers(result);
     return result;
   }

   private EmotionShareStatHttpHandler createInstance() {
     EmotionShareStatHttpHandler result = new EmotionShareStatHttpHandler();
     injectMembers(result);
     return result;
   }

   @Override
   public void injectMembers(EmotionShareStatHttpHandler object) {
     object.context = contextBinding.get();
     object.aQuery = aQueryBinding.get();
     object.marketUrls = marketUrlsBinding.get();
     object.deviceHelper = deviceHelperBinding.get();
     object.securityHelper = securityHelperBinding.get();
     object.userStorage = userStorageBinding.get();
     // Inherited fields are injected after the six declared here.
     handlerBinding.injectMembers(object);
   }
}
