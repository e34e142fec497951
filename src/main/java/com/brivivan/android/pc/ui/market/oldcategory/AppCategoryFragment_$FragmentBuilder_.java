/*
 * Collects fragment arguments in the inherited args bundle and builds an AppCategoryFragment_ that
 * gets them, so the fragment can read "type" back in onCreate.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppCategoryFragment_$FragmentBuilder_ extends FragmentBuilder {


    public AppCategoryFragment_$FragmentBuilder_() {
    }


    public AppCategoryFragment_$FragmentBuilder_ setType(String type) {
        args.putString("type", type);
        return this;
    }


    @Override
    public AppCategoryFragment build() {
        AppCategoryFragment_ frag = new AppCategoryFragment_();
        frag.setArguments(args);
        return frag;
    }


}
