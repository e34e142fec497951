/*
 * Dagger 1 binding keyed by the unqualified Gson type. get forwards to provideGson on the
 * ApiModule given to the constructor, and nothing needs linking.
 */
package com.brivivan.android.pc.api;

import com.google.gson.Gson;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that supplies Gson through the module's provideGson method (singleton).
 */
public final class ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
    implements Provider<Gson> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter(ApiModule module) {
    super("com.google.gson.Gson", true, "com.brivivan.android.pc.api.ApiModule", "provideGson");
    this.module = module;
    // Marked as a library binding, so the graph does not report it when nothing injects Gson.
    setLibrary(true);
  }

  @Override public Gson get() {
    return module.provideGson();
  }
}
