/*
 * Binds Queries to the module's provideQueries method, and get simply delegates to it. The binding
 * is keyed by the class name and marked singleton, so one graph shares a single Queries object.
 */
package com.brivivan.android.pc.ui.market.search;

import com.brivivan.android.pc.storage.beans.Queries;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SearchActivityModule$$ModuleAdapter$ProvideQueriesProvidesAdapter extends ProvidesBinding<Queries> implements Provider<Queries> {
  private final SearchActivityModule module;

  public SearchActivityModule$$ModuleAdapter$ProvideQueriesProvidesAdapter(SearchActivityModule module) {
    super("com.brivivan.android.pc.storage.beans.Queries", true, "com.brivivan.android.pc.ui.market.search.SearchActivityModule", "provideQueries");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public Queries get() {
    return module.provideQueries();
  }
}
