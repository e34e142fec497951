/*
 * Builds an AppDetailGroupFragment_ and hands it the arguments bundle collected by the
 * FragmentBuilder base.
 */
package com.brivivan.android.pc.ui.market.detail;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppDetailGroupFragment_$FragmentBuilder_
    extends FragmentBuilder
{


    @Override
    public AppDetailGroupFragment build() {
        AppDetailGroupFragment_ fragment_ = new AppDetailGroupFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
