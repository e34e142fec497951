/*
 * Exposes the Context returned by ComAppListActivityModule.provideContext to Dagger's object graph
 * under the android.content.Context key, delegating each get call to that module method.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Context>} implementation which satisfies
 * Dagger's requirements for binding to the dependency graph.
 */
public final class ComAppListActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
  private final ComAppListActivityModule module;

  public ComAppListActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(ComAppListActivityModule module) {
    // The key is the plain Context type name, so any injection point in this graph that asks for a
    // Context receives the module's activity. The true flag makes the binding a singleton.
    super("android.content.Context", true, "com.brivivan.android.pc.ui.market.comapplist.ComAppListActivityModule", "provideContext");
    this.module = module;
    // Library mode keeps graph validation quiet if no injected class actually requests a Context.
    setLibrary(true);
  }

  @Override public Context get() {
    return module.provideContext();
  }
}
