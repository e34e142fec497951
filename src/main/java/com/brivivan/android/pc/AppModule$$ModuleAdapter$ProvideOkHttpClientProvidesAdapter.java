package com.brivivan.android.pc;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<OkHttpClient>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient>
    implements Provider<OkHttpClient> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter(AppModule module) {
    // Singleton binding of the shared HTTP client.
    super("com.squareup.okhttp.OkHttpClient", true, "com.brivivan.android.pc.AppModule", "provideOkHttpClient");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public OkHttpClient get() {
    return module.provideOkHttpClient();
  }
}
