/*
 * Builds a SearchResultFragment_ whose arguments bundle carries the optional from value under
 * "extraFrom", where the fragment reads it back during onCreate.
 */
package com.brivivan.android.pc.ui.market.search.result;

import org.androidannotations.api.builder.FragmentBuilder;

public class SearchResultFragment_$FragmentBuilder_ extends FragmentBuilder<SearchResultFragment_$FragmentBuilder_, SearchResultFragment> {


    public SearchResultFragment build() {
        SearchResultFragment_ fragment_ = new SearchResultFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public SearchResultFragment_$FragmentBuilder_ from(String from) {
        args.putString("extraFrom", from);
        return this;
    }

}
