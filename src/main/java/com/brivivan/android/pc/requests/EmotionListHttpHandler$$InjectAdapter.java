/*
 * Lets Dagger build EmotionListHttpHandler objects and fill in their injected fields. attach looks
 * up one binding for each of the six injected dependencies, plus a members binding for the
 * AQueryHttpHandler supertype. getDependencies reports all seven as members-injection
 * dependencies. get creates the handler with its no-argument constructor and passes it to
 * injectMembers, which sets the fields and then hands the object to the supertype binding. attach
 * must run before get or injectMembers, because both read the binding fields that attach sets.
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
 * Dagger binding that creates and injects {@link EmotionListHttpHandler}.
 */
public final class EmotionListHttpHandler$$InjectAdapter extends Binding<EmotionListHttpHandler>
        implements MembersInjector<EmotionListHttpHandler>, Provider<EmotionListHttpHandler>
{
   private Binding<Context> contextBinding;
   private Binding<AQuery> aQueryBinding;
   private Binding<MarketUrls> marketUrlsBinding;
   private Binding<DeviceHelper> deviceHelperBinding;
   private Binding<SecurityHelper> securityHelperBinding;
   private Binding<UserStorage> userStorageBinding;
   /**
    * Members-only binding for the supertype, used to inject the fields that AQueryHttpHandler
    * declares rather than the ones declared here.
    */
   private Binding<AQueryHttpHandler> handlerBinding;

   public EmotionListHttpHandler$$InjectAdapter() {
     // The provider key is the class name and the members key is the same name prefixed with
     // members/. The false flag marks the binding as not a singleton, so every get builds a new
     // handler.
     super("com.brivivan.android.pc.requests.EmotionListHttpHandler", "members/com.brivivan.android.pc.requests.EmotionListHttpHandler", false, EmotionListHttpHandler.class);
   }

   @Override
   public void attach(Linker linker) {
     contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", EmotionListHttpHandler.class, getClass().getClassLoader());
     aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", EmotionListHttpHandler.class, getClass().getClassLoader());
     marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", EmotionListHttpHandler.class, getClass().getClassLoader());
     deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", EmotionListHttpHandler.class, getClass().getClassLoader());
     securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", EmotionListHttpHandler.class, getClass().getClassLoader());
     userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", EmotionListHttpHandler.class, getClass().getClassLoader());
     // The two trailing flags request the supertype members binding without requiring it to have
     // injections and mark it as library code, so the link still succeeds if the supertype
     // declares no injected fields.
     handlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", EmotionListHttpHandler.class, getClass().getClassLoader(), false, true);
   }

   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
     // All seven bindings go into the members set and none into the get set, because the handler
     // takes no constructor arguments and receives every dependency through its fields.
     injectMembersBindings.add(contextBinding);
     injectMembersBindings.add(aQueryBinding);
     injectMembersBindings.add(marketUrlsBinding);
     injectMembersBindings.add(deviceHelperBinding);
     injectMembersBindings.add(securityHelperBinding);
     injectMembersBindings.add(userStorageBinding);
     injectMembersBindings.add(handlerBinding);
   }

   @Override
   public EmotionListHttpHandler get() {
     // A new instance is built on each call and injected before it is returned.
     EmotionListHttpHandler result = new EmotionListHttpHandler();
     injectMembers(result);
     return result;
   }

   private EmotionListHttpHandler createInstance() {
     EmotionListHttpHandler result = new EmotionListHttpHandler();
     injectMembers(result);
     return result;
   }

   @Override
   public void injectMembers(EmotionListHttpHandler object) {
     object.context = contextBinding.get();
     object.aQuery = aQueryBinding.get();
     object.marketUrls = marketUrlsBinding.get();
     object.deviceHelper = deviceHelperBinding.get();
     object.securityHelper = securityHelperBinding.get();
     object.userStorage = userStorageBinding.get();
     // Runs after this class's own six fields are assigned, so the inherited fields are filled
     // last.
     handlerBinding.injectMembers(object);
   }
}
