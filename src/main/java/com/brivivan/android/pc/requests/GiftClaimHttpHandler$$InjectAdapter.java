/*
 * Dagger binding that builds GiftClaimHttpHandler instances and fills their injected fields. The
 * linker calls attach, which looks up a binding for each of the five dependencies plus the
 * superclass's members binding. getDependencies lists them all as members-injection dependencies.
 * get creates the handler with its no-argument constructor and then calls injectMembers.
 * injectMembers copies a value from each binding into the matching field and lets the superclass
 * binding fill the inherited fields. attach must come first, or the binding fields are null.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftClaimHttpHandler$$InjectAdapter extends Binding<GiftClaimHttpHandler>
  implements MembersInjector<GiftClaimHttpHandler>, Provider<GiftClaimHttpHandler>
{
  private Binding<Context> contextBinding;
  private Binding<AQuery> queryBinding;
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<AQueryHttpHandler> handlerBinding;

  public GiftClaimHttpHandler$$InjectAdapter()
  {
    // The first key provides instances and the second injects members; false marks the binding as
    // not a singleton, so each get builds a new handler.
    super("com.brivivan.android.pc.requests.GiftClaimHttpHandler", "members/com.brivivan.android.pc.requests.GiftClaimHttpHandler", false, GiftClaimHttpHandler.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    // Each dependency is looked up by its fully qualified type name, with GiftClaimHttpHandler
    // named as the requester for error reporting.
    this.contextBinding = ((Binding)linker.requestBinding("android.content.Context", GiftClaimHttpHandler.class, getClass().getClassLoader()));
    this.queryBinding = ((Binding)linker.requestBinding("com.androidquery.AQuery", GiftClaimHttpHandler.class, getClass().getClassLoader()));
    this.marketUrlsBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", GiftClaimHttpHandler.class, getClass().getClassLoader()));
    this.securityHelperBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", GiftClaimHttpHandler.class, getClass().getClassLoader()));
    this.deviceHelperBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", GiftClaimHttpHandler.class, getClass().getClassLoader()));
    // The members/ key resolves AQueryHttpHandler's field injector, which is used later in
    // injectMembers.
    this.handlerBinding = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", GiftClaimHttpHandler.class, getClass().getClassLoader(), false, true));
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.queryBinding);
    injectMembersBindings.add(this.marketUrlsBinding);
    injectMembersBindings.add(this.securityHelperBinding);
    injectMembersBindings.add(this.deviceHelperBinding);
    injectMembersBindings.add(this.handlerBinding);
  }

  @Override
  public final GiftClaimHttpHandler get()
  {
    GiftClaimHttpHandler result = new GiftClaimHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(GiftClaimHttpHandler object)
  {
    object.context = this.contextBinding.get();
    object.query = this.queryBinding.get();
    object.marketUrls = this.marketUrlsBinding.get();
    object.securityHelper = this.securityHelperBinding.get();
    object.deviceHelper = this.deviceHelperBinding.get();
    // Fills the fields declared on AQueryHttpHandler, which the assignments above do not set.
    this.handlerBinding.injectMembers(object);
  }
}
