/*
 * Publishes AppModule's Context under the key "android.content.Context", and get() returns the
 * application context that the module stored. The LayoutInflater, PackageManager and
 * download-manager adapters request this same key in their attach step.
 */
package com.brivivan.android.pc;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Context>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context>
    implements Provider<Context> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideContextProvidesAdapter(AppModule module) {
    super("android.content.Context", true, "com.brivivan.android.pc.AppModule", "provideContext");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Context get() {
    return module.provideContext();
  }
}
