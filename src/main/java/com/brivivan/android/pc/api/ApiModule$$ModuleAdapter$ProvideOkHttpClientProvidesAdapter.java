/*
 * Dagger 1 binding keyed by the unqualified OkHttpClient type. get forwards to
 * ApiModule.provideOkHttpClient on the module it was built with, with no dependencies.
 */
package com.brivivan.android.pc.api;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that supplies OkHttpClient through the module's provideOkHttpClient method (singleton).
 */
public final class ApiModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient>
    implements Provider<OkHttpClient> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter(ApiModule module) {
    super("com.squareup.okhttp.OkHttpClient", true, "com.brivivan.android.pc.api.ApiModule", "provideOkHttpClient");
    this.module = module;
    // Marked as a library binding, so the graph's unused-binding check skips it.
    setLibrary(true);
  }

  @Override public OkHttpClient get() {
    return module.provideOkHttpClient();
  }
}
