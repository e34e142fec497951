/*
 * Dagger binding that creates an AnalyticsHttpHandler with its no-argument constructor. It fills
 * the handler's AQuery, DeviceHelper and MarketUrls fields from bindings that the linker resolves
 * in attach. The binding is not a singleton, so each get builds a fresh handler. attach has to run
 * first because get and injectMembers read the binding fields it sets.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsHttpHandler$$InjectAdapter extends Binding<AnalyticsHttpHandler>
  implements MembersInjector<AnalyticsHttpHandler>, Provider<AnalyticsHttpHandler>
{
  private Binding<AQuery> aQuery;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<MarketUrls> marketUrls;

  public AnalyticsHttpHandler$$InjectAdapter()
  {
    super("com.brivivan.android.pc.requests.AnalyticsHttpHandler", "members/com.brivivan.android.pc.requests.AnalyticsHttpHandler", false, AnalyticsHttpHandler.class);
  }

  @SuppressWarnings("unchecked")
  public void attach(Linker linker)
  {
    this.aQuery = ((Binding<AQuery>)linker.requestBinding("com.androidquery.AQuery", AnalyticsHttpHandler.class, getClass().getClassLoader()));
    this.deviceHelper = ((Binding<DeviceHelper>)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AnalyticsHttpHandler.class, getClass().getClassLoader()));
    this.marketUrls = ((Binding<MarketUrls>)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", AnalyticsHttpHandler.class, getClass().getClassLoader()));
  }

  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Only members bindings are reported, matching the three fields assigned in injectMembers; the
    // getBindings set receives nothing.
    injectMembersBindings.add(this.aQuery);
    injectMembersBindings.add(this.deviceHelper);
    injectMembersBindings.add(this.marketUrls);
  }

  public AnalyticsHttpHandler get()
  {
    AnalyticsHttpHandler result = new AnalyticsHttpHandler();
    injectMembers(result);
    return result;
  }

  public void injectMembers(AnalyticsHttpHandler object)
  {
    object.aQuery = this.aQuery.get();
    object.deviceHelper = this.deviceHelper.get();
    object.marketUrls = this.marketUrls.get();
  }
}
