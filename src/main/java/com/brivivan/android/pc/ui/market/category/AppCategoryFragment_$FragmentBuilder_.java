/*
 * Builder that collects arguments for an AppCategoryFragment_. withFrom stores the value under
 * "extraFrom", and the fragment reads that key back in onCreate.
 */
package com.brivivan.android.pc.ui.market.category;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppCategoryFragment_$FragmentBuilder_ extends FragmentBuilder<AppCategoryFragment_$FragmentBuilder_, AppCategoryFragment>
{
  public AppCategoryFragment build()
  {
    AppCategoryFragment_ fragment = new AppCategoryFragment_();
    fragment.setArguments(this.args);
    return fragment;
  }

  public AppCategoryFragment_$FragmentBuilder_ withFrom(String from)
  {
    this.args.putString("extraFrom", from);
    return this;
  }
}
