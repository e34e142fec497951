/*
 * Builds a gift list fragment as a GiftListFragment_, the subclass that binds views and moves work
 * between threads, and gives it the argument Bundle collected by the FragmentBuilder base.
 */
package com.brivivan.android.pc.ui.market.gift;

import org.androidannotations.api.builder.FragmentBuilder;

public class GiftListFragment_$FragmentBuilder_ extends FragmentBuilder<GiftListFragment_$FragmentBuilder_, GiftListFragment> {

    @Override
    public GiftListFragment build() {
        return buildFragment();
    }

    public final GiftListFragment buildFragment() {
        GiftListFragment_ giftListFragment = new GiftListFragment_();
        giftListFragment.setArguments(this.args);
        return giftListFragment;
    }
}
