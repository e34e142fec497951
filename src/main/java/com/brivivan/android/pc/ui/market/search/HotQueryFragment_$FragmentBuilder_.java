/*
 * Creates HotQueryFragment_ instances carrying the builder's argument bundle; build returns the
 * same fragment as createFragment, typed as Object.
 */
package com.brivivan.android.pc.ui.market.search;

import org.androidannotations.api.builder.FragmentBuilder;

public class HotQueryFragment_$FragmentBuilder_ extends FragmentBuilder
{

    public HotQueryFragment_$FragmentBuilder_()
    {
    }

    public final Object build()
    {
        return createFragment();
    }

    public final HotQueryFragment createFragment()
    {
        HotQueryFragment_ hotqueryfragment_ = new HotQueryFragment_();
        hotqueryfragment_.setArguments(args);
        return hotqueryfragment_;
    }
}
