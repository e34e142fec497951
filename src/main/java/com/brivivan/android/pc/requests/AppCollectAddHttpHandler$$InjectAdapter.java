/*
 * Dagger binding that creates an AppCollectAddHttpHandler and fills its AQuery, MarketUrls and
 * SecurityHelper fields. It then passes the same object to the members binding of
 * AQueryHttpHandler, so any injection declared on the superclass is applied too. attach resolves
 * all four bindings and must run before get or injectMembers, which read them. Each get returns a
 * new handler because the binding is not a singleton.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppCollectAddHttpHandler$$InjectAdapter extends Binding<AppCollectAddHttpHandler>
  implements MembersInjector<AppCollectAddHttpHandler>, Provider<AppCollectAddHttpHandler>
{
  private Binding<AQuery> aQuery;
  private Binding<MarketUrls> marketUrls;
  private Binding<SecurityHelper> securityHelper;
  private Binding<AQueryHttpHandler> supertype;

  public AppCollectAddHttpHandler$$InjectAdapter()
  {
    super("com.brivivan.android.pc.requests.AppCollectAddHttpHandler", "members/com.brivivan.android.pc.requests.AppCollectAddHttpHandler", false, AppCollectAddHttpHandler.class);
  }

  @SuppressWarnings("unchecked")
  public void attach(Linker linker)
  {
    this.aQuery = ((Binding<AQuery>)linker.requestBinding("com.androidquery.AQuery", AppCollectAddHttpHandler.class, getClass().getClassLoader()));
    this.marketUrls = ((Binding<MarketUrls>)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", AppCollectAddHttpHandler.class, getClass().getClassLoader()));
    this.securityHelper = ((Binding<SecurityHelper>)linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", AppCollectAddHttpHandler.class, getClass().getClassLoader()));
    // The superclass is requested by its members key with mustHaveInjections false and library
    // true. With mustHaveInjections false, the binding resolves even if AQueryHttpHandler declares
    // no injected fields.
    this.supertype = ((Binding<AQueryHttpHandler>)linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", AppCollectAddHttpHandler.class, getClass().getClassLoader(), false, true));
  }

  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.aQuery);
    injectMembersBindings.add(this.marketUrls);
    injectMembersBindings.add(this.securityHelper);
    // The superclass members binding is listed as a dependency alongside the three field bindings.
    injectMembersBindings.add(this.supertype);
  }

  public AppCollectAddHttpHandler get()
  {
    AppCollectAddHttpHandler result = new AppCollectAddHttpHandler();
    injectMembers(result);
    return result;
  }

  public void injectMembers(AppCollectAddHttpHandler object)
  {
    object.aQuery = this.aQuery.get();
    object.marketUrls = this.marketUrls.get();
    object.securityHelper = this.securityHelper.get();
    // The handler's own fields are set first, then the superclass members injection runs on the
    // same object.
    this.supertype.injectMembers(object);
  }
}
