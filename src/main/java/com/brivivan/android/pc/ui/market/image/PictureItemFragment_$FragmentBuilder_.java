/*
 * Builder for PictureItemFragment_: withUrl stores the url under the "url" key in the argument
 * bundle, and create or build returns a new fragment that carries those arguments.
 */
package com.brivivan.android.pc.ui.market.image;

import org.androidannotations.api.builder.FragmentBuilder;

public class PictureItemFragment_$FragmentBuilder_ extends FragmentBuilder {
	@Override
	public final Object build() {
		return create();
	}

	public final PictureItemFragment create() {
		PictureItemFragment_ fragment = new PictureItemFragment_();
		fragment.setArguments(args);
		return fragment;
	}

	public final PictureItemFragment_$FragmentBuilder_ withUrl(String url) {
		args.putString("url", url);
		return this;
	}
}
