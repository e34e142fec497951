/*
 * Tells the Dagger 1 runtime how to create ConfigModule and registers two provides adapters, one
 * for ConfigHelper and one for MarketUrls. Both adapters share the module instance that is passed
 * to getBindings.
 */
package com.brivivan.android.pc;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers the provider bindings of {@link ConfigModule}.
 */
public final class ConfigModule$$ModuleAdapter extends ModuleAdapter<ConfigModule> {
  private static final String[] injectableTypes = {
  };

  private static final Class<?>[] staticInjections = { };

  private static final Class<?>[] includes = { };

  public ConfigModule$$ModuleAdapter() {
    // No injects entries and complete=false, so other modules can satisfy dependencies;
    // library=true tolerates bindings that no entry point uses.
    super(ConfigModule.class, injectableTypes, staticInjections, false /*overrides*/, includes, false /*complete*/, true /*library*/);
  }

  @Override public ConfigModule newModule() {
    return new ConfigModule();
  }

  @Override public void getBindings(BindingsGroup map, ConfigModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.base.ConfigHelper", new ConfigModule$$ModuleAdapter$ProvideConfigHelperProvidesAdapter(module));
    // The key is the MarketUrls interface name, so consumers ask for MarketUrls and receive the
    // TuiUrls implementation.
    map.contributeProvidesBinding("com.brivivan.android.pc.configs.MarketUrls", new ConfigModule$$ModuleAdapter$ProvideMarketUrlsProvidesAdapter(module));
  }
}
