/*
 * Wires EmotionSendStatHttpHandler into Dagger. attach resolves the Context, AQuery, MarketUrls,
 * DeviceHelper, SecurityHelper and UserStorage bindings, plus a members-only binding for
 * AQueryHttpHandler. getDependencies lists all seven as members-injection dependencies. get
 * constructs a handler and routes it through injectMembers, which assigns the six fields and then
 * lets the supertype binding inject the inherited state. The binding fields are null until attach
 * has run, so the linker must attach this adapter before anything requests an instance.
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
 * Dagger binding that creates and injects {@link EmotionSendStatHttpHandler}.
 */
public final class EmotionSendStatHttpHandler$$InjectAdapter extends Binding<EmotionSendStatHttpHandler>
        implements MembersInjector<EmotionSendStatHttpHandler>, Provider<EmotionSendStatHttpHandler>
{
   private Binding<Context> contextBinding;
   private Binding<AQuery> aQueryBinding;
   private Binding<MarketUrls> marketUrlsBinding;
   private Binding<DeviceHelper> deviceHelperBinding;
   private Binding<SecurityHelper> securityHelperBinding;
   private Binding<UserStorage> userStorageBinding;
   /**
    * Injects the fields declared on AQueryHttpHandler itself, which this class's own assignments
    * do not cover.
    */
   private Binding<AQueryHttpHandler> handlerBinding;

   public EmotionSendStatHttpHandler$$InjectAdapter() {
     // Registers under the class name for provisioning and under members/ plus the class name for
     // field injection. The false flag means no instance is cached between get calls.
     super("com.brivivan.android.pc.requests.EmotionSendStatHttpHandler", "members/com.brivivan.android.pc.requests.EmotionSendStatHttpHandler", false, EmotionSendStatHttpHandler.class);
   }

   @Override
   public void attach(Linker linker) {
     contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", EmotionSendStatHttpHandler.class, getClass().getClassLoader());
     aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", EmotionSendStatHttpHandler.class, getClass().getClassLoader());
     marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", EmotionSendStatHttpHandler.class, getClass().getClassLoader());
     deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", EmotionSendStatHttpHandler.class, getClass().getClassLoader());
     securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", EmotionSendStatHttpHandler.class, getClass().getClassLoader());
     userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", EmotionSendStatHttpHandler.class, getClass().getClassLoader());
     // Passing false and then true lets the link succeed even when the supertype has no injected
     // members, because it is treated as library code rather than as a required injection target.
     handlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", EmotionSendStatHttpHandler.class, getClass().getClassLoader(), false, true);
   }

   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
     // Every dependency is a members dependency, since construction uses the no-argument
     // constructor and nothing is passed in.
     injectMembersBindings.add(contextBinding);
     injectMembersBindings.add(aQueryBinding);
     injectMembersBindings.add(marketUrlsBinding);
     injectMembersBindings.add(deviceHelperBinding);
     injectMembersBindings.add(securityHelperBinding);
     injectMembersBindings.add(userStorageBinding);
     injectMembersBindings.add(handlerBinding);
   }

   @Override
   public EmotionSendStatHttpHandler get() {
     // Each call returns a separate, fully injected handler.
     EmotionSendStatHttpHandler result = new EmotionSendStatHttpHandler();
     injectMembers(result);
     return result;
   }

   private EmotionSendStatHttpHandler createInstance() {
     EmotionSendStatHttpHandler result = new EmotionSendStatHttpHandler();
     injectMembers(result);
     return result;
   }

   @Override
   public void injectMembers(EmotionSendStatHttpHandler object) {
     object.context = contextBinding.get();
     object.aQuery = aQueryBinding.get();
     object.marketUrls = marketUrlsBinding.get();
     object.deviceHelper = deviceHelperBinding.get();
     object.securityHelper = securityHelperBinding.get();
     object.userStorage = userStorageBinding.get();
     // The handler's own fields are set before the supertype binding fills the inherited ones.
     handlerBinding.injectMembers(object);
   }
}
