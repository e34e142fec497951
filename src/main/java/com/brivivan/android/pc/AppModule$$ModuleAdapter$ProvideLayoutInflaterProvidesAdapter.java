/*
 * Supplies a LayoutInflater singleton built from the graph's Context binding rather than from the
 * module's own field. attach() resolves the Context binding and getDependencies() declares it.
 * get() hands the resolved Context to AppModule's provider, which asks it for the layout inflater
 * system service.
 */
package com.brivivan.android.pc;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LayoutInflater>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater>
    implements Provider<LayoutInflater> {
  private final AppModule module;
  private Binding<Context> contextBinding;

  public AppModule$$ModuleAdapter$ProvideLayoutInflaterProvidesAdapter(AppModule module) {
    super("android.view.LayoutInflater", true, "com.brivivan.android.pc.AppModule", "provideLayoutInflater");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public LayoutInflater get() {
    // This relies on attach() having set contextBinding first. The Context comes from whatever
    // binding the graph holds for that key.
    return module.provideLayoutInflater(contextBinding.get());
  }
}
