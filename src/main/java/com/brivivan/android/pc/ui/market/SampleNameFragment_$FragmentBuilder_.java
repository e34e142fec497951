package com.brivivan.android.pc.ui.market;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds SampleNameFragment_ instances carrying their arguments in the bundle a.
 */
public class SampleNameFragment_$FragmentBuilder_ extends FragmentBuilder {

    @Override
    public Object b() {
        SampleNameFragment_ fragment = new SampleNameFragment_();
        // Both creation paths hand over the same bundle a, so values put through the builder
        // become the fragment's arguments.
        fragment.setArguments(a);
        return fragment;
    }

    private SampleNameFragment build() {
        SampleNameFragment_ fragment = new SampleNameFragment_();
        fragment.setArguments(a);
        return fragment;
    }

    private SampleNameFragment_$FragmentBuilder_ withArgContent(String value) {
        // The key matches SampleNameFragment_.ARG_CONTENT, which the fragment reads back into
        // text.
        a.putString("argContent", value);
        return this;
    }

}
