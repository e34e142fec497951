/*
 * Dagger binding that builds ArticlesHttpHandler instances and fills their injected fields. The
 * linker calls attach first, which resolves a binding for each dependency by its key.
 * getDependencies reports those bindings so the graph can be checked and linked, and get or
 * injectMembers then pull values from them. The fields declared on AQueryHttpHandler are filled by
 * that class's own members binding, so one call covers the whole hierarchy. Calling get or
 * injectMembers before attach would find the binding fields null.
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

public final class ArticlesHttpHandler$$InjectAdapter extends Binding<ArticlesHttpHandler>
  implements MembersInjector<ArticlesHttpHandler>, Provider<ArticlesHttpHandler>
{
  private Binding<MarketUrls> marketUrlsBinding;
  private Binding<AQuery> queryBinding;
  private Binding<Context> contextBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<SecurityHelper> securityHelperBinding;
  private Binding<AQueryHttpHandler> handlerBinding;

  public ArticlesHttpHandler$$InjectAdapter()
  {
    // The first key is used to provide instances and the second to inject members; false marks the
    // binding as not a singleton, so each get builds a new handler.
    super("com.brivivan.android.pc.requests.ArticlesHttpHandler", "members/com.brivivan.android.pc.requests.ArticlesHttpHandler", false, ArticlesHttpHandler.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    // Keys are fully qualified type names, and ArticlesHttpHandler is passed as the requester so a
    // missing binding is reported against it.
    this.marketUrlsBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", ArticlesHttpHandler.class, getClass().getClassLoader()));
    this.queryBinding = ((Binding)linker.requestBinding("com.androidquery.AQuery", ArticlesHttpHandler.class, getClass().getClassLoader()));
    this.contextBinding = ((Binding)linker.requestBinding("android.content.Context", ArticlesHttpHandler.class, getClass().getClassLoader()));
    this.deviceHelperBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", ArticlesHttpHandler.class, getClass().getClassLoader()));
    this.securityHelperBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", ArticlesHttpHandler.class, getClass().getClassLoader()));
    // The members/ prefix requests the superclass's field injector rather than a provider of
    // AQueryHttpHandler instances.
    this.handlerBinding = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", ArticlesHttpHandler.class, getClass().getClassLoader(), false, true));
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.marketUrlsBinding);
    injectMembersBindings.add(this.queryBinding);
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.deviceHelperBinding);
    injectMembersBindings.add(this.securityHelperBinding);
    injectMembersBindings.add(this.handlerBinding);
  }

  @Override
  public final ArticlesHttpHandler get()
  {
    ArticlesHttpHandler result = new ArticlesHttpHandler();
    // Construction and field filling are separate steps, so the fields are unset until
    // injectMembers returns.
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(ArticlesHttpHandler object)
  {
    object.marketUrls = this.marketUrlsBinding.get();
    object.query = this.queryBinding.get();
    object.context = this.contextBinding.get();
    object.deviceHelper = this.deviceHelperBinding.get();
    object.securityHelper = this.securityHelperBinding.get();
    // Fills the fields declared on AQueryHttpHandler, which the assignments above do not touch.
    this.handlerBinding.injectMembers(object);
  }
}
