/*
 * Binds SearchSuggest to provideSearchSuggest, and get delegates to the module on each call the
 * graph makes. Being singleton, the binding hands every requester in one graph the same
 * SearchSuggest object that the activity injects.
 */
package com.brivivan.android.pc.ui.market.search;

import com.brivivan.android.pc.storage.beans.SearchSuggest;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SearchActivityModule$$ModuleAdapter$ProvideSearchSuggestProvidesAdapter extends ProvidesBinding<SearchSuggest> implements Provider<SearchSuggest> {
  private final SearchActivityModule module;

  public SearchActivityModule$$ModuleAdapter$ProvideSearchSuggestProvidesAdapter(SearchActivityModule module) {
    super("com.brivivan.android.pc.storage.beans.SearchSuggest", true, "com.brivivan.android.pc.ui.market.search.SearchActivityModule", "provideSearchSuggest");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public SearchSuggest get() {
    return module.provideSearchSuggest();
  }
}
