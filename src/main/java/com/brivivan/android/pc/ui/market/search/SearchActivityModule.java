/*
 * Supplies the search screen's per-activity objects to a graph built on top of the application's
 * graph. Each provider is singleton, so within one such graph the two fragments, Queries and
 * SearchSuggest are created once and shared. provideSearchActivity returns the activity passed to
 * the constructor.
 */
package com.brivivan.android.pc.ui.market.search;

import com.brivivan.android.pc.storage.beans.Queries;
import com.brivivan.android.pc.storage.beans.SearchSuggest;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                SearchActivity_.class,
                SearchResultFragment_.class,
                HotQueryFragment_.class,
                Queries.class,
                SearchSuggest.class
        }
)
public class SearchActivityModule {

    private SearchActivity activity;

    public SearchActivityModule(SearchActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    SearchActivity provideSearchActivity() {
        return activity;
    }

    @Provides
    @Singleton
    HotQueryFragment provideHotQueryFragment() {
        return HotQueryFragment_.builder().createFragment();
    }

    @Provides
    @Singleton
    SearchResultFragment provideSearchFragment() {
        // The result fragment comes from its builder's build, while the hot-query fragment above
        // uses createFragment.
        return SearchResultFragment_.builder().build();
    }

    @Provides
    @Singleton
    Queries provideQueries() {
        return new Queries();
    }

    @Provides
    @Singleton
    SearchSuggest provideSearchSuggest() {
        return new SearchSuggest();
    }

}
