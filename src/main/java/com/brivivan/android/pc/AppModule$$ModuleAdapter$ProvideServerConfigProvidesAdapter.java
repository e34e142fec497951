/*
 * Puts the ServerConfig that AppModule takes from ServerConfig.getInstance() into the graph under
 * its class-name key. Injected fields then receive whatever that static accessor returns, and the
 * graph keeps it as a singleton.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.servers.ServerConfig;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<ServerConfig>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideServerConfigProvidesAdapter extends ProvidesBinding<ServerConfig>
    implements Provider<ServerConfig> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideServerConfigProvidesAdapter(AppModule module) {
    super("com.brivivan.android.pc.servers.ServerConfig", true, "com.brivivan.android.pc.AppModule", "provideServerConfig");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public ServerConfig get() {
    return module.provideServerConfig();
  }
}
