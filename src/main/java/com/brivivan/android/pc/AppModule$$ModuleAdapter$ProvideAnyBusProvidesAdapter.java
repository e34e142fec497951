/*
 * Dagger 1 binding that yields the Otto Bus qualified as @Named("any") by forwarding get to
 * AppModule.provideAnyBus on the module passed in.
 */
package com.brivivan.android.pc;

import com.squareup.otto.Bus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Bus>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideAnyBusProvidesAdapter extends ProvidesBinding<Bus>
    implements Provider<Bus> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideAnyBusProvidesAdapter(AppModule module) {
    // The singleton flag is true, so the graph keeps the first Bus rather than calling the module
    // on every injection.
    super("@javax.inject.Named(value=any)/com.squareup.otto.Bus", true, "com.brivivan.android.pc.AppModule", "provideAnyBus");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Bus get() {
    return module.provideAnyBus();
  }
}
