/*
 * Binds SearchResultFragment to the module's provideSearchFragment method; the name passed to
 * super is that method's name. The true flag marks the binding singleton, so the graph keeps the
 * first fragment it gets.
 */
package com.brivivan.android.pc.ui.market.search;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SearchActivityModule$$ModuleAdapter$ProvideSearchFragmentProvidesAdapter extends ProvidesBinding<SearchResultFragment> implements Provider<SearchResultFragment> {
  private final SearchActivityModule module;

  public SearchActivityModule$$ModuleAdapter$ProvideSearchFragmentProvidesAdapter(SearchActivityModule module) {
    super("com.brivivan.android.pc.ui.market.search.SearchResultFragment", true, "com.brivivan.android.pc.ui.market.search.SearchActivityModule", "provideSearchFragment");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public SearchResultFragment get() {
    return module.provideSearchFragment();
  }
}
