/*
 * Creates an AppDetailInfoFragment_ and hands it the argument bundle collected by FragmentBuilder.
 */
package com.brivivan.android.pc.ui.market.detail;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppDetailInfoFragment_$FragmentBuilder_ extends FragmentBuilder {

    @Override
    public final AppDetailInfoFragment build() {

        AppDetailInfoFragment_ fragment_ = new AppDetailInfoFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
