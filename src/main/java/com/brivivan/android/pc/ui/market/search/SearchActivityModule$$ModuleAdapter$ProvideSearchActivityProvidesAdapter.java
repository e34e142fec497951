/*
 * Binds SearchActivity to provideSearchActivity, so a graph request for the activity returns the
 * instance the module was built with. The binding is marked singleton and keyed by the activity's
 * class name.
 */
package com.brivivan.android.pc.ui.market.search;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SearchActivityModule$$ModuleAdapter$ProvideSearchActivityProvidesAdapter extends ProvidesBinding<SearchActivity> implements Provider<SearchActivity> {
  private final SearchActivityModule module;

  public SearchActivityModule$$ModuleAdapter$ProvideSearchActivityProvidesAdapter(SearchActivityModule module) {
    super("com.brivivan.android.pc.ui.market.search.SearchActivity", true, "com.brivivan.android.pc.ui.market.search.SearchActivityModule", "provideSearchActivity");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public SearchActivity get() {
    return module.provideSearchActivity();
  }
}
