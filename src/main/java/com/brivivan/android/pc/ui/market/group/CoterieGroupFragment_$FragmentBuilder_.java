/*
 * Builds a CoterieGroupFragment_, the subclass that carries the annotation behaviour, and gives it
 * the builder's argument bundle.
 */
package com.brivivan.android.pc.ui.market.group;

import org.androidannotations.api.builder.FragmentBuilder;

public class CoterieGroupFragment_$FragmentBuilder_ extends FragmentBuilder {
    @Override
    public final Object build() {
        return buildFragment();
    }

    public final CoterieGroupFragment buildFragment() {
        CoterieGroupFragment_ fragment_ = new CoterieGroupFragment_();
        fragment_.setArguments(super.args);
        return fragment_;
    }
}
