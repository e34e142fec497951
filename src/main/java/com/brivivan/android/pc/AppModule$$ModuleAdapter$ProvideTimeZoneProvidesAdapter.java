/*
 * Binds java.util.TimeZone to AppModule's provider, which reads the system time-zone property by
 * reflection and returns null if that lookup throws. Injection points therefore must allow for a
 * null TimeZone.
 */
package com.brivivan.android.pc;

import dagger.internal.ProvidesBinding;

import java.util.TimeZone;

import javax.inject.Provider;

/**
 * A {@code Binding<TimeZone>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideTimeZoneProvidesAdapter extends ProvidesBinding<TimeZone>
    implements Provider<TimeZone> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideTimeZoneProvidesAdapter(AppModule module) {
    super("java.util.TimeZone", true, "com.brivivan.android.pc.AppModule", "provideTimeZone");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public TimeZone get() {
    return module.provideTimeZone();
  }
}
