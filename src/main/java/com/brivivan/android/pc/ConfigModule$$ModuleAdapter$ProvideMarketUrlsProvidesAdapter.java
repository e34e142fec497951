/*
 * Dagger 1 binding for the MarketUrls type that calls ConfigModule.provideMarketUrls, which
 * returns a TuiUrls object.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.configs.MarketUrls;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ConfigModule$$ModuleAdapter$ProvideMarketUrlsProvidesAdapter extends ProvidesBinding<MarketUrls>
    implements Provider<MarketUrls> {
  private final ConfigModule module;

  public ConfigModule$$ModuleAdapter$ProvideMarketUrlsProvidesAdapter(ConfigModule module) {
    // False matches the unscoped provider method, so each lookup builds a new TuiUrls.
    super("com.brivivan.android.pc.configs.MarketUrls", false, "com.brivivan.android.pc.ConfigModule", "provideMarketUrls");
    this.module = module;
    setLibrary(true);
  }

  @Override public MarketUrls get() {
    return module.provideMarketUrls();
  }
}
