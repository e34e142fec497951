/*
 * Builder that creates the concrete SearchSuggestFragment_ and hands it the argument bundle
 * collected by the base FragmentBuilder.
 */
package com.brivivan.android.pc.ui.market.search;

import org.androidannotations.api.builder.FragmentBuilder;

public class SearchSuggestFragment_$FragmentBuilder_ extends FragmentBuilder {
    @Override
    public SearchSuggestFragment build() {
        SearchSuggestFragment_ fragment_ = new SearchSuggestFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}
