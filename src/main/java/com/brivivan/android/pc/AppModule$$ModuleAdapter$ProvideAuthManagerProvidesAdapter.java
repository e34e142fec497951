/*
 * Supplies the graph's AuthManager by calling AppModule's provider method, which builds a
 * DefaultAuthManager. The key names the AuthManager interface, so injection points ask for the
 * interface type, not the implementation.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.servers.AuthManager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<AuthManager>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideAuthManagerProvidesAdapter extends ProvidesBinding<AuthManager>
    implements Provider<AuthManager> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideAuthManagerProvidesAdapter(AppModule module) {
    super("com.brivivan.android.pc.servers.AuthManager", true, "com.brivivan.android.pc.AppModule", "provideAuthManager");
    this.module = module;
    // Library bindings are not reported as errors when nothing in the graph uses them.
    setLibrary(true);
  }

  @Override
  public AuthManager get() {
    return module.provideAuthManager();
  }
}
