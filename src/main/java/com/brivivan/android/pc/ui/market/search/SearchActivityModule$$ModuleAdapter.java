/*
 * Describes SearchActivityModule to Dagger 1 and registers its five provider methods as bindings.
 * INJECTS lists the members keys of the classes the module may inject; the module has no static
 * injections and includes no other modules. complete is false because the module relies on
 * bindings from the application graph it is added to with plus, such as DeviceHelper and the
 * request handlers that SearchActivity needs.
 */
package com.brivivan.android.pc.ui.market.search;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class SearchActivityModule$$ModuleAdapter extends ModuleAdapter<SearchActivityModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.search.SearchActivity_", "members/com.brivivan.android.pc.ui.market.search.SearchResultFragment_", "members/com.brivivan.android.pc.ui.market.search.HotQueryFragment_", "members/com.brivivan.android.pc.storage.beans.Queries", "members/com.brivivan.android.pc.storage.beans.SearchSuggest", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SearchActivityModule$$ModuleAdapter() {
    super(SearchActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, SearchActivityModule module) {
    // Each binding is keyed by the fully qualified class name, the same key an injected field's
    // adapter requests, so the names must match exactly.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.search.SearchActivity", new SearchActivityModule$$ModuleAdapter$ProvideSearchActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.search.HotQueryFragment", new SearchActivityModule$$ModuleAdapter$ProvideHotQueryFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.search.SearchResultFragment", new SearchActivityModule$$ModuleAdapter$ProvideSearchFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.storage.beans.Queries", new SearchActivityModule$$ModuleAdapter$ProvideQueriesProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.storage.beans.SearchSuggest", new SearchActivityModule$$ModuleAdapter$ProvideSearchSuggestProvidesAdapter(module));
  }
}
