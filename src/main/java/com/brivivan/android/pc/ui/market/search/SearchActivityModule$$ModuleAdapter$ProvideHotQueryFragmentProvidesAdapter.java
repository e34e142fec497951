/*
 * Lets the object graph obtain the HotQueryFragment by calling provideHotQueryFragment on the
 * module it holds. The key is the fragment's class name, and the true flag marks the binding
 * singleton, so the graph reuses one fragment.
 */
package com.brivivan.android.pc.ui.market.search;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class SearchActivityModule$$ModuleAdapter$ProvideHotQueryFragmentProvidesAdapter extends ProvidesBinding<HotQueryFragment> implements Provider<HotQueryFragment> {
  private final SearchActivityModule module;

  public SearchActivityModule$$ModuleAdapter$ProvideHotQueryFragmentProvidesAdapter(SearchActivityModule module) {
    super("com.brivivan.android.pc.ui.market.search.HotQueryFragment", true, "com.brivivan.android.pc.ui.market.search.SearchActivityModule", "provideHotQueryFragment");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public HotQueryFragment get() {
    return module.provideHotQueryFragment();
  }
}
