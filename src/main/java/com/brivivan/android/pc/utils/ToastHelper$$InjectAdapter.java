/*
 * Dagger 1 binding that supplies ToastHelper. attach looks up the Context binding, getDependencies
 * reports it, and get builds a ToastHelper from it. attach must run before get; otherwise
 * contextBinding is still null.
 */
package com.brivivan.android.pc.utils;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ToastHelper$$InjectAdapter extends Binding<ToastHelper> implements Provider<ToastHelper> {
  private Binding<Context> contextBinding;

  public ToastHelper$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching the @Singleton on ToastHelper.
    super("com.brivivan.android.pc.utils.ToastHelper", "members/com.brivivan.android.pc.utils.ToastHelper", true, ToastHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key is the Context class name, so some module must provide a Context binding for linking
    // to succeed.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ToastHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public ToastHelper get() {
    // Each call constructs a new instance from whatever Context the binding returns at that
    // moment.
    ToastHelper result = new ToastHelper(contextBinding.get());
    return result;
  }

  private ToastHelper createToastHelper() {
    return new ToastHelper(contextBinding.get());
  }

}
