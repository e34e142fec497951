/*
 * Builds the generated UninstallFragment_ subclass rather than the base class and hands it the
 * argument bundle gathered by FragmentBuilder.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import org.androidannotations.api.builder.FragmentBuilder;

public class UninstallFragment_$FragmentBuilder_
    extends FragmentBuilder
{

    @Override
    public UninstallFragment build() {
        UninstallFragment_ fragment_ = new UninstallFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
