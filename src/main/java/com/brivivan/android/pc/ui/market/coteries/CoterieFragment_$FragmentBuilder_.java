/*
 * Fragment builder that creates a CoterieFragment_ and attaches the builder's collected arguments
 * to it.
 */
package com.brivivan.android.pc.ui.market.coteries;

import org.androidannotations.api.builder.FragmentBuilder;

public class CoterieFragment_$FragmentBuilder_ extends FragmentBuilder {
    /**
     * Returns the same fragment as build, typed as Object.
     */
    public final Object b() {
        return build();
    }

    public final CoterieFragment build() {
        CoterieFragment_ coterieFragment_ = new CoterieFragment_();
        // args is the argument bundle held by the FragmentBuilder base class.
        coterieFragment_.setArguments(args);
        return coterieFragment_;
    }
}
