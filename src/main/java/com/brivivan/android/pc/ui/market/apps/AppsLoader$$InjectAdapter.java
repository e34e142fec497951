/*
 * Builds AppsLoader for the graph, with the Context binding as a constructor argument and
 * AppsHttpHandler as a field. attach resolves both by key, and get() constructs with the context
 * and then injects the handler, so attach must run first.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;

import com.brivivan.android.pc.requests.AppsHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppsLoader$$InjectAdapter extends Binding<AppsLoader>
  implements Provider<AppsLoader>, MembersInjector<AppsLoader>
{
  private Binding<Context> contextBinding;
  private Binding<AppsHttpHandler> httpHandlerBinding;

  public AppsLoader$$InjectAdapter()
  {
    super("com.brivivan.android.pc.ui.market.apps.AppsLoader", "members/com.brivivan.android.pc.ui.market.apps.AppsLoader", false, AppsLoader.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppsLoader.class, getClass().getClassLoader());
    this.httpHandlerBinding = (Binding<AppsHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppsHttpHandler", AppsLoader.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // The context goes in the get set because it is needed to construct the loader; the handler is
    // needed only for member injection.
    getBindings.add(this.contextBinding);
    injectMembersBindings.add(this.httpHandlerBinding);
  }

  @Override
  public final AppsLoader get()
  {
    // The handler is still null inside the constructor and is assigned only after it returns.
    AppsLoader result = new AppsLoader(this.contextBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(AppsLoader object)
  {
    object.httpHandler = this.httpHandlerBinding.get();
  }
}
