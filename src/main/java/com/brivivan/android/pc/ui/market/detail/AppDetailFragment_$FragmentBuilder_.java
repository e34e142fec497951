package com.brivivan.android.pc.ui.market.detail;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Collects arguments into a Bundle and attaches it to a new AppDetailFragment_.
 */
public class AppDetailFragment_$FragmentBuilder_ extends FragmentBuilder
{
  @Override
  public Object build()
  {
    return buildFragment();
  }

  public AppDetailFragment buildFragment() {
    AppDetailFragment_ localAppDetailFragment_ = new AppDetailFragment_();
    // Each call creates a fresh fragment that shares this builder's args Bundle.
    localAppDetailFragment_.setArguments(this.args);
    return localAppDetailFragment_;
  }

  public AppDetailFragment_$FragmentBuilder_ withFrom(String paramString) {
    // Same key as AppDetailFragment_.argFromKey. Calling this again overwrites the earlier value.
    this.args.putString("argFrom", paramString);
    return this;
  }

  public AppDetailFragment_$FragmentBuilder_ withPackageName(String paramString) {
    this.args.putString("argPackageName", paramString);
    return this;
  }
}
