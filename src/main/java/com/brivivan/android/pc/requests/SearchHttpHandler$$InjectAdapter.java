/*
 * Dagger binding that supplies SearchHttpHandler instances. attach fetches bindings for Context,
 * AQuery, MarketUrls, DeviceHelper and the parent's members. getDependencies puts all five in the
 * members set, because nothing is passed to the no-argument constructor. get creates a handler and
 * runs injectMembers on it. That method assigns the four fields of this class and then lets the
 * parent binding fill its own.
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

public final class SearchHttpHandler$$InjectAdapter extends Binding<SearchHttpHandler> implements MembersInjector<SearchHttpHandler>, Provider<SearchHttpHandler> {
  private Binding<Context> context;
  private Binding<AQuery> aQuery;
  private Binding<MarketUrls> marketUrls;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<AQueryHttpHandler> supertype;

  public SearchHttpHandler$$InjectAdapter() {
    // Non-singleton, so each get yields a new handler with start reset to 0.
    super("com.brivivan.android.pc.requests.SearchHttpHandler", "members/com.brivivan.android.pc.requests.SearchHttpHandler", false, SearchHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SearchHttpHandler.class, getClass().getClassLoader());
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", SearchHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", SearchHttpHandler.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", SearchHttpHandler.class, getClass().getClassLoader());
    // The last two flags mark the parent binding as not required to have injections and as a
    // library binding.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", SearchHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(marketUrls);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchHttpHandler get() {
    SearchHttpHandler result = new SearchHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchHttpHandler object) {
    object.context = context.get();
    object.aQuery = aQuery.get();
    object.marketUrls = marketUrls.get();
    object.deviceHelper = deviceHelper.get();
    // Must follow the subclass assignments only by convention; it fills the fields declared on
    // AQueryHttpHandler.
    supertype.injectMembers(object);
  }

}
