/*
 * Creates InformationFragment_ instances through a builder that passes its collected arguments on.
 */
package com.brivivan.android.pc.ui.market.information;

import org.androidannotations.api.builder.FragmentBuilder;

/** The AndroidAnnotations subclass of InformationFragment, built through builder(). */
public final class InformationFragment_ extends InformationFragment {

    public static InformationFragment_.FragmentBuilder_ builder() {
        return new InformationFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<InformationFragment_.FragmentBuilder_, InformationFragment> {

        @Override
        public InformationFragment build() {
            // The builder's args bundle becomes the fragment's arguments, so anything put into the
            // builder reaches the fragment.
            InformationFragment_ fragment_ = new InformationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
