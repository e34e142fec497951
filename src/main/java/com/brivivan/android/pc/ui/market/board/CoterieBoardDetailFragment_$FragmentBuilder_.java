/*
 * Collects fragment arguments and builds the detail fragment: withType and withId each store an
 * int in the shared args bundle under the fragment's keys and return this for chaining, and build
 * creates the fragment and attaches that bundle.
 */
package com.brivivan.android.pc.ui.market.board;

import org.androidannotations.api.builder.FragmentBuilder;

public class CoterieBoardDetailFragment_$FragmentBuilder_ extends
        FragmentBuilder {
    /**
     * Returns the same fragment as build, typed as Object.
     */
    public final Object b() {
        return build();
    }

    public final CoterieBoardDetailFragment build() {
        CoterieBoardDetailFragment_ fragment_ = new CoterieBoardDetailFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public final CoterieBoardDetailFragment_$FragmentBuilder_ withType(int val) {
        args.putInt(CoterieBoardDetailFragment_.ARG_TYPE, val);
        return this;
    }

    public final CoterieBoardDetailFragment_$FragmentBuilder_ withId(int val) {
        args.putInt(CoterieBoardDetailFragment_.ARG_ID, val);
        return this;
    }
}
