/*
 * Creates a MainPageFragment_ whose pageType is stored in the arguments bundle under "mType", the
 * key init_ reads back during onCreate.
 */
package com.brivivan.android.pc.ui.market.main;

import org.androidannotations.api.builder.FragmentBuilder;

public class MainPageFragment_$FragmentBuilder_ extends FragmentBuilder {

    @Override
    public final MainPageFragment build() {
        MainPageFragment_ fragment_ = new MainPageFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public final MainPageFragment_$FragmentBuilder_ pageType(int pageType) {
        args.putInt("mType", pageType);
        return this;
    }

}
