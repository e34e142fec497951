/*
 * Builds the annotated subclass PricingFragment_ rather than the plain fragment and passes on any
 * arguments collected in the builder.
 */
package com.brivivan.android.pc.ui.market.pricing;

import org.androidannotations.api.builder.FragmentBuilder;

public class PricingFragment_$FragmentBuilder_ extends FragmentBuilder<PricingFragment_$FragmentBuilder_, PricingFragment>
{
  @Override
  public final PricingFragment build()
  {
    PricingFragment_ localPricingFragment_ = new PricingFragment_();
    localPricingFragment_.setArguments(this.args);
    return localPricingFragment_;
  }
}
