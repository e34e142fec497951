/*
 * Creates the fragment subclass and stores the alias in its arguments bundle under argAlias, where
 * readArguments finds it during onCreate. build simply returns create's result.
 */
package com.brivivan.android.pc.ui.market.special;

import org.androidannotations.api.builder.FragmentBuilder;

public class SpecialDetailFragment_$FragmentBuilder_
    extends FragmentBuilder
{

    @Override
    public final Object build() {
        return create();
    }

    public final SpecialDetailFragment create() {
        SpecialDetailFragment_ fragment_ = new SpecialDetailFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public final SpecialDetailFragment_$FragmentBuilder_ withAlias(String alias) {
        args.putString("argAlias", alias);
        return this;
    }
}
