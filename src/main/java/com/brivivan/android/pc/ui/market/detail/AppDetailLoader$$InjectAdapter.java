/*
 * Dagger binding that builds AppDetailLoader from an injected Context and then sets its
 * httpHandler field. attach must resolve both bindings before get or injectMembers is used.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;

import com.brivivan.android.pc.requests.AppDetailHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppDetailLoader$$InjectAdapter extends Binding<AppDetailLoader>
  implements Provider<AppDetailLoader>, MembersInjector<AppDetailLoader>
{
  private Binding<Context> contextBinding;
  private Binding<AppDetailHttpHandler> httpHandlerBinding;

  public AppDetailLoader$$InjectAdapter()
  {
    // The first key is for provisioning, the second for member injection; false marks the binding
    // as not a singleton, so each get() makes a new loader.
    super("com.brivivan.android.pc.ui.market.detail.AppDetailLoader", "members/com.brivivan.android.pc.ui.market.detail.AppDetailLoader", false, AppDetailLoader.class);
  }

  private AppDetailLoader createInstance()
  {
    AppDetailLoader result = new AppDetailLoader(this.contextBinding.get());
    injectFields(result);
    return result;
  }

  private void injectFields(AppDetailLoader object)
  {
    object.httpHandler = this.httpHandlerBinding.get();
  }

  @Override
  public void attach(Linker linker)
  {
    // Resolves the Context and AppDetailHttpHandler bindings through the linker; a missing binding
    // fails here, not at get() time.
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppDetailLoader.class, getClass().getClassLoader());
    this.httpHandlerBinding = (Binding<AppDetailHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppDetailHttpHandler", AppDetailLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Context is needed to construct the loader, while the handler is needed only for field
    // injection, so they go into different sets.
    getBindings.add(this.contextBinding);
    injectMembersBindings.add(this.httpHandlerBinding);
  }

  @Override
  public AppDetailLoader get()
  {
    // Builds with the Context first, then sets fields, so httpHandler is still null inside the
    // constructor.
    AppDetailLoader result = new AppDetailLoader(this.contextBinding.get());
    injectFields(result);
    return result;
  }

  @Override
  public void injectMembers(AppDetailLoader object)
  {
    injectFields(object);
  }
}
