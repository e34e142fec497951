/*
 * Collects fragment arguments in a Bundle and builds an AppListFragment_ that carries them; the
 * category is stored under the key that AppListFragment_ reads back in onCreate.
 */
package com.brivivan.android.pc.ui.market.apps;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppListFragment_$FragmentBuilder_
        extends FragmentBuilder {

    @Override
    public final AppListFragment build() {
        AppListFragment_ fragment_ = new AppListFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
    public final AppListFragment_$FragmentBuilder_ category(String category) {
        args.putString("argCategory", category);
        return this;
    }

}
