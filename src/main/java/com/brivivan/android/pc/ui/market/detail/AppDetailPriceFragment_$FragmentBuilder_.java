/*
 * Builds an AppDetailPriceFragment_ whose arguments Bundle carries a package name and a from
 * string, set through chained calls and attached when build() runs.
 */
package com.brivivan.android.pc.ui.market.detail;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppDetailPriceFragment_$FragmentBuilder_ extends FragmentBuilder
{
  @Override
  public final AppDetailPriceFragment build()
  {
    AppDetailPriceFragment_ fragment = new AppDetailPriceFragment_();
    // The fragment's onCreate reads back these same two keys from this Bundle.
    fragment.setArguments(this.args);
    return fragment;
  }

  public final AppDetailPriceFragment_$FragmentBuilder_ packageName(String packageName)
  {
    this.args.putString("argPackageName", packageName);
    return this;
  }

  public final AppDetailPriceFragment_$FragmentBuilder_ from(String from)
  {
    this.args.putString("argFrom", from);
    return this;
  }
}
