/*
 * Makes AppDetailRelatedFragment instances: build creates an AppDetailRelatedFragment_ and gives
 * it the arguments collected by FragmentBuilder, and b just returns build().
 */
package com.brivivan.android.pc.ui.market.detail;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppDetailRelatedFragment_$FragmentBuilder_ extends FragmentBuilder
{
  public final Object b()
  {
    return build();
  }

  public final AppDetailRelatedFragment build()
  {
    AppDetailRelatedFragment_ fragment = new AppDetailRelatedFragment_();
    fragment.setArguments(args);
    return fragment;
  }
}
