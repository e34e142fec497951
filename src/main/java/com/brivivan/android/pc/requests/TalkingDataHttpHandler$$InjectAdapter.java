/*
 * Dagger binding that creates TalkingDataHttpHandler objects and fills their four injected fields.
 * Unlike the other handler bindings here, it has no supertype binding, because
 * TalkingDataHttpHandler extends no injected class. attach obtains the four bindings,
 * getDependencies lists them for linking, and get or injectMembers reads them, so attach must come
 * before either. The false singleton flag makes each get return a new handler.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link TalkingDataHttpHandler} instances and injects their members.
 */
public final class TalkingDataHttpHandler$$InjectAdapter extends Binding<TalkingDataHttpHandler>
    implements MembersInjector<TalkingDataHttpHandler>, Provider<TalkingDataHttpHandler> {
  private Binding<AQuery> aQuery;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<MarketUrls> marketUrls;
  /**
   * These four are the only dependencies; the handler's url and logger fields are not injected.
   */
  private Binding<Context> context;

  public TalkingDataHttpHandler$$InjectAdapter() {
    super("com.brivivan.android.pc.requests.TalkingDataHttpHandler", "members/com.brivivan.android.pc.requests.TalkingDataHttpHandler", false, TalkingDataHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at startup time the first time this
   * injection binding is created.
   */
  @Override
  public void attach(Linker linker) {
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", TalkingDataHttpHandler.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", TalkingDataHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", TalkingDataHttpHandler.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", TalkingDataHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set; getBindings stays empty because the handler is built with
    // its no-argument constructor.
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(marketUrls);
    injectMembersBindings.add(context);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public TalkingDataHttpHandler get() {
    TalkingDataHttpHandler result = new TalkingDataHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of {@code object}.
   */
  @Override
  public void injectMembers(TalkingDataHttpHandler object) {
    object.aQuery = aQuery.get();
    object.deviceHelper = deviceHelper.get();
    object.marketUrls = marketUrls.get();
    // No delegation follows, since TalkingDataHttpHandler declares all its injected fields itself.
    object.context = context.get();
  }

}
