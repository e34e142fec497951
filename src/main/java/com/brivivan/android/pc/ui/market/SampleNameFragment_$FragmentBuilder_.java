package com.brivivan.android.pc.ui.market;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds SampleNameFragment_ instances carrying their arguments in the bundle args.
 */
public class SampleNameFragment_$FragmentBuilder_ extends FragmentBuilder {

    @Override
    public SampleNameFragment build() {
        SampleNameFragment_ fragment = new SampleNameFragment_();
        // Values put through the builder become the fragment's arguments.
        fragment.setArguments(args);
        return fragment;
    }

    private SampleNameFragment_$FragmentBuilder_ withArgContent(String value) {
        // The key matches SampleNameFragment_.ARG_CONTENT, which the fragment reads back into
        // text.
        args.putString("argContent", value);
        return this;
    }

}
