/*
 * Fluent builder that stores the source tag and package name in an argument bundle and attaches it
 * to a new AppDetailFragment_, which reads those keys back in onCreate.
 */
package com.brivivan.android.pc.ui.market.detail;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppDetailFragment_$FragmentBuilder_ extends FragmentBuilder
{
  @Override
  public Object build()
  {
    return buildFragment();
  }

  public AppDetailFragment buildFragment() {
    AppDetailFragment_ fragment = new AppDetailFragment_();
    fragment.setArguments(this.args);
    return fragment;
  }

  public AppDetailFragment_$FragmentBuilder_ withFrom(String from) {
    // The key must match argFromKey, which the fragment reads.
    this.args.putString("argFrom", from);
    return this;
  }

  public AppDetailFragment_$FragmentBuilder_ withPackageName(String packageName) {
    this.args.putString("argPackageName", packageName);
    return this;
  }
}
