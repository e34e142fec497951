/*
 * Builds a MeFragment_ and attaches the builder's argument bundle; reached through
 * MeFragment_.builder().
 */
package com.brivivan.android.pc.ui.market.me;

import org.androidannotations.api.builder.FragmentBuilder;

public class MeFragment_$FragmentBuilder_ extends FragmentBuilder {
	@Override
	public final MeFragment build() {
		MeFragment_ fragment = new MeFragment_();
		fragment.setArguments(args);
		return fragment;
	}

}
