/*
 * Exposes the TelephonyManager that AppModule obtains from its stored application context through
 * getSystemService(TELEPHONY_SERVICE). Unlike the LayoutInflater adapter, it does not request the
 * Context binding, so it has no attach step.
 */
package com.brivivan.android.pc;

import android.telephony.TelephonyManager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<TelephonyManager>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideTelephonyManagerProvidesAdapter extends ProvidesBinding<TelephonyManager>
    implements Provider<TelephonyManager> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideTelephonyManagerProvidesAdapter(AppModule module) {
    super("android.telephony.TelephonyManager", true, "com.brivivan.android.pc.AppModule", "provideTelephonyManager");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public TelephonyManager get() {
    return module.provideTelephonyManager();
  }
}
