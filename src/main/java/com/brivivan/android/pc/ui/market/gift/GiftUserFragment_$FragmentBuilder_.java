/*
 * Builds GiftUserFragment_ instances, the subclass that adds view lookup and threading, and
 * attaches the builder's collected arguments.
 */
package com.brivivan.android.pc.ui.market.gift;

import org.androidannotations.api.builder.FragmentBuilder;

public class GiftUserFragment_$FragmentBuilder_ extends FragmentBuilder
{
    public Object build()
    {
        return buildFragment();
    }

    public GiftUserFragment buildFragment()
    {
        GiftUserFragment_ fragment = new GiftUserFragment_();
        fragment.setArguments(this.args);
        return fragment;
    }
}
