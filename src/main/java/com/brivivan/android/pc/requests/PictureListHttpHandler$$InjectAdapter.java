/*
 * Supplies and injects PictureListHttpHandler for Dagger 1. attach resolves six field bindings and
 * the AQueryHttpHandler members binding through the Linker, and getDependencies registers all
 * seven as members dependencies. Both get and injectMembers run injectFields, which fills the
 * subclass fields before delegating to the superclass injector. Every binding field is null until
 * attach runs, so attach must precede any injection. NOT_SINGLETON makes each get call build a new
 * handler.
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
 * A <code>dagger.MembersInjector</code> implementation that injects
 * dependencies of {@link com.brivivan.android.pc.requests.PictureListHttpHandler}.
 * 
 * This injector injects dependencies in the following order:
 * 
 * <ol>
 * <li>the fields of {@link com.brivivan.android.pc.requests.PictureListHttpHandler}</li>
 * <li>the members of {@link com.brivivan.android.pc.requests.AQueryHttpHandler}</li>
 * </ol>
 */

public final class PictureListHttpHandler$$InjectAdapter extends Binding<PictureListHttpHandler>
  implements Provider<PictureListHttpHandler>, MembersInjector<PictureListHttpHandler> {
  /**
   * There is one binding per injected field of the handler, plus handlerBinding for the inherited
   * members; all of them are written only by attach.
   */
  private Binding<Context> contextBinding;
  private Binding<AQuery> aQueryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<UserStorage> userStorageBinding;
  private Binding<AQueryHttpHandler> handlerBinding;
 
  public PictureListHttpHandler$$InjectAdapter() {
    // The members key lets the graph inject a handler created elsewhere, while the provide key
    // lets it build one.
    super("com.brivivan.android.pc.requests.PictureListHttpHandler", "members/com.brivivan.android.pc.requests.PictureListHttpHandler", NOT_SINGLETON, PictureListHttpHandler.class);
  }

  @SuppressWarnings("unchecked")
  @Override 
  public void attach(Linker linker) {
    // Each request names PictureListHttpHandler as the class needing the binding and loads types
    // with the adapter's class loader.
    contextBinding = (Binding<Context>)linker.requestBinding("android.content.Context", PictureListHttpHandler.class, getClass().getClassLoader());
    aQueryBinding = (Binding<AQuery>)linker.requestBinding("com.androidquery.AQuery", PictureListHttpHandler.class, getClass().getClassLoader());
    marketUrlsBinding = (Binding<MarketUrls>)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", PictureListHttpHandler.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", PictureListHttpHandler.class, getClass().getClassLoader());
    securityHelperBinding = (Binding<SecurityHelper>)linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", PictureListHttpHandler.class, getClass().getClassLoader());
    userStorageBinding = (Binding<UserStorage>)linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", PictureListHttpHandler.class, getClass().getClassLoader());
    // This is a members key, so the binding injects into an existing object rather than creating
    // one.
    handlerBinding = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", PictureListHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, 
      Set<Binding<?>> injectMembersBindings) { 
    // Nothing goes into getBindings, because the handler's constructor takes no arguments.
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(aQueryBinding);
    injectMembersBindings.add(marketUrlsBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(securityHelperBinding);
    injectMembersBindings.add(userStorageBinding);
    injectMembersBindings.add(handlerBinding);
  }

  @Override
  public PictureListHttpHandler get() {
    // Builds the handler with its empty constructor; it cannot make requests until injectFields
    // has set its fields.
    PictureListHttpHandler pictureListHttpHandler = new PictureListHttpHandler();
    injectFields(pictureListHttpHandler);
    return pictureListHttpHandler;
  }

  @Override
  public void injectMembers(PictureListHttpHandler pictureListHttpHandler) {
    injectFields(pictureListHttpHandler);
  }

  private void injectFields(PictureListHttpHandler pictureListHttpHandler) {
	  pictureListHttpHandler.context = contextBinding.get();
	  pictureListHttpHandler.aQuery = aQueryBinding.get();
	  pictureListHttpHandler.marketUrls = marketUrlsBinding.get();
	  // deviceHelper, securityHelper and userStorage are package-private in the handler, and the
	  // adapter can assign them because both share a package.
	  pictureListHttpHandler.deviceHelper = deviceHelperBinding.get();
	  pictureListHttpHandler.securityHelper = securityHelperBinding.get();
	  pictureListHttpHandler.userStorage = userStorageBinding.get();
	  // Runs last, after all six subclass fields, matching the order in the class comment.
	  handlerBinding.injectMembers(pictureListHttpHandler);
	  
}
}
