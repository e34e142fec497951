/*
 * Builds a SpecialListFragment_ and gives it the argument bundle collected by the FragmentBuilder
 * base.
 */
package com.brivivan.android.pc.ui.market.special;

import org.androidannotations.api.builder.FragmentBuilder;

public class SpecialListFragment_$FragmentBuilder_ extends FragmentBuilder
{
    @Override
    public final Object build() {
        SpecialListFragment fragment_ = new SpecialListFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}
