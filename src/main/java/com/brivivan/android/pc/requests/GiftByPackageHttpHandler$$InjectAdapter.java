/*
 * Dagger binding that builds GiftByPackageHttpHandler instances and fills their injected fields.
 * attach resolves a binding for each dependency by key and must run before get or injectMembers,
 * which read from those bindings. getDependencies reports them to the graph. injectMembers sets
 * this class's three fields and then hands the AQueryHttpHandler fields to that class's members
 * binding.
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

public final class GiftByPackageHttpHandler$$InjectAdapter extends Binding<GiftByPackageHttpHandler>
  implements MembersInjector<GiftByPackageHttpHandler>, Provider<GiftByPackageHttpHandler>
{
  private Binding<AQuery> queryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<AQueryHttpHandler> handlerBinding;

  public GiftByPackageHttpHandler$$InjectAdapter()
  {
    // The provide key and members key differ only by the members/ prefix; false means a new
    // handler is built on every get.
    super("com.brivivan.android.pc.requests.GiftByPackageHttpHandler", "members/com.brivivan.android.pc.requests.GiftByPackageHttpHandler", false, GiftByPackageHttpHandler.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    this.queryBinding = ((Binding)linker.requestBinding("com.androidquery.AQuery", GiftByPackageHttpHandler.class, getClass().getClassLoader()));
    this.marketUrlsBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", GiftByPackageHttpHandler.class, getClass().getClassLoader()));
    this.securityHelperBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", GiftByPackageHttpHandler.class, getClass().getClassLoader()));
    // This members/ key asks for the superclass's field injector rather than for AQueryHttpHandler
    // instances.
    this.handlerBinding = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", GiftByPackageHttpHandler.class, getClass().getClassLoader(), false, true));
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.queryBinding);
    injectMembersBindings.add(this.marketUrlsBinding);
    injectMembersBindings.add(this.securityHelperBinding);
    injectMembersBindings.add(this.handlerBinding);
  }

  @Override
  public final GiftByPackageHttpHandler get()
  {
    GiftByPackageHttpHandler result = new GiftByPackageHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(GiftByPackageHttpHandler object)
  {
    object.query = this.queryBinding.get();
    object.marketUrls = this.marketUrlsBinding.get();
    object.securityHelper = this.securityHelperBinding.get();
    // Runs after the fields above and covers the fields declared on AQueryHttpHandler.
    this.handlerBinding.injectMembers(object);
  }
}
