/*
 * Fluent builder that stores sort in its argument bundle and creates a WeChatListFragment_ with
 * that bundle, so readArguments finds the value in onCreate.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.builder.FragmentBuilder;

public class WeChatListFragment_FragmentBuilder_ extends FragmentBuilder {

    @Override
    public final Object build() {
        return buildFragment();
    }

    public final WeChatListFragment buildFragment() {
        WeChatListFragment_ fragment_ = new WeChatListFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public final WeChatListFragment_FragmentBuilder_ setSort(int sort) {
        args.putInt("sort", sort);
        return this;
    }

}
