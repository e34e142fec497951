/*
 * Exposes AppModule's Handler method to the Dagger graph under the key "android.os.Handler"; get()
 * returns the Handler that the module received in its constructor.
 */
package com.brivivan.android.pc;

import android.os.Handler;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Handler>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$MainHandlerProvidesAdapter extends ProvidesBinding<Handler>
    implements Provider<Handler> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$MainHandlerProvidesAdapter(AppModule module) {
    // true marks this binding as a singleton, so the graph keeps the first Handler it gets.
    super("android.os.Handler", true, "com.brivivan.android.pc.AppModule", "mainHandler");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Handler get() {
    return module.provideMainHandler();
  }
}
