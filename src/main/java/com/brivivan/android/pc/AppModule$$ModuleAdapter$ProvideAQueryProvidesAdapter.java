/*
 * Lets the Dagger graph obtain AppModule's AQuery under the key "com.androidquery.AQuery" by
 * passing each get() to the module method.
 */
package com.brivivan.android.pc;

import com.androidquery.AQuery;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<AQuery>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideAQueryProvidesAdapter extends ProvidesBinding<AQuery>
    implements Provider<AQuery> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideAQueryProvidesAdapter(AppModule module) {
    // This key string must match the one the module adapter registers this binding under, and true
    // makes it a singleton.
    super("com.androidquery.AQuery", true, "com.brivivan.android.pc.AppModule", "provideAQuery");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public AQuery get() {
    return module.provideAQuery();
  }
}
