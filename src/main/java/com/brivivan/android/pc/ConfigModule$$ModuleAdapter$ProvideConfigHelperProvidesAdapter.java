/*
 * Dagger 1 binding that supplies ConfigHelper by forwarding each get() to
 * ConfigModule.provideConfigHelper on the module it holds.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.ConfigHelper;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ConfigModule$$ModuleAdapter$ProvideConfigHelperProvidesAdapter extends ProvidesBinding<ConfigHelper>
    implements Provider<ConfigHelper> {
  private final ConfigModule module;

  public ConfigModule$$ModuleAdapter$ProvideConfigHelperProvidesAdapter(ConfigModule module) {
    // Singleton flag true, so the graph shares one ConfigHelper; library mode tolerates the
    // binding going unused.
    super("com.brivivan.android.pc.base.ConfigHelper", true, "com.brivivan.android.pc.ConfigModule", "provideConfigHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override public ConfigHelper get() {
    return module.provideConfigHelper();
  }
}
