package com.brivivan.android.pc.ui.market.ranklist;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds the generated subclass so that its view binding and thread dispatch are used.
 */
public class RankListFragment_$FragmentBuilder_ extends FragmentBuilder {

  @Override
  public final RankListFragment build() {
    RankListFragment_ fragment_ = new RankListFragment_();
    fragment_.setArguments(args);
    return fragment_;
  }

  /** Where the rank list was opened from (RankListActivity passes its "from" extra on). */
  public RankListFragment_$FragmentBuilder_ from(String from) {
    args.putString("from", from);
    return this;
  }
}
