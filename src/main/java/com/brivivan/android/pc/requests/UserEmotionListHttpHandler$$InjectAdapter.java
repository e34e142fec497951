/*
 * Dagger binding that constructs UserEmotionListHttpHandler, injects six dependencies into its
 * fields, and then hands the same object to the AQueryHttpHandler members binding. attach resolves
 * every binding through the Linker, getDependencies publishes them so the graph can link them, and
 * injectMembers reads each binding's value into its field. Both get and injectMembers read the
 * binding fields, so attach must run first or those fields stay null. Because the constructor
 * passes false for the singleton flag, each get builds a new handler.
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
 * Dagger binding that creates {@link UserEmotionListHttpHandler} instances and injects their members,
 * including those declared by {@link AQueryHttpHandler}.
 */
public final class UserEmotionListHttpHandler$$InjectAdapter extends Binding<UserEmotionListHttpHandler>
    implements MembersInjector<UserEmotionListHttpHandler>, Provider<UserEmotionListHttpHandler> {
  private Binding<Context> context;
  private Binding<AQuery> aQuery;
  private Binding<MarketUrls> marketUrls;
  private Binding<DeviceHelper> deviceHelper;
  /**
   * SecurityHelper and UserStorage are the two dependencies this binding adds beyond the ones the
   * special-topic handlers take.
   */
  private Binding<SecurityHelper> securityHelper;
  private Binding<UserStorage> userStorage;
  private Binding<AQueryHttpHandler> supertype;

  public UserEmotionListHttpHandler$$InjectAdapter() {
    super("com.brivivan.android.pc.requests.UserEmotionListHttpHandler", "members/com.brivivan.android.pc.requests.UserEmotionListHttpHandler", false, UserEmotionListHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at startup time the first time this
   * injection binding is created.
   */
  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", UserEmotionListHttpHandler.class, getClass().getClassLoader());
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", UserEmotionListHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", UserEmotionListHttpHandler.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", UserEmotionListHttpHandler.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", UserEmotionListHttpHandler.class, getClass().getClassLoader());
    userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", UserEmotionListHttpHandler.class, getClass().getClassLoader());
    // Requested under the members key so only AQueryHttpHandler's field injection is reused; the
    // two extra arguments are passed only on this request.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", UserEmotionListHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven bindings land in injectMembersBindings; getBindings is left empty because
    // construction needs no arguments.
    injectMembersBindings.add(context);
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(marketUrls);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(securityHelper);
    injectMembersBindings.add(userStorage);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public UserEmotionListHttpHandler get() {
    UserEmotionListHttpHandler result = new UserEmotionListHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of {@code object}.
   */
  @Override
  public void injectMembers(UserEmotionListHttpHandler object) {
    object.context = context.get();
    object.aQuery = aQuery.get();
    object.marketUrls = marketUrls.get();
    object.deviceHelper = deviceHelper.get();
    object.securityHelper = securityHelper.get();
    // userStorage feeds buildUserJson when the handler prepares its encrypted request parameters.
    object.userStorage = userStorage.get();
    // Delegated last so the superclass fields are also set on the handler that get returns.
    supertype.injectMembers(object);
  }

}
