/*
 * Builds a GameFragment_ and hands it the argument bundle collected by the FragmentBuilder base.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import org.androidannotations.api.builder.FragmentBuilder;

public class GameFragment_$FragmentBuilder_ extends FragmentBuilder<GameFragment_$FragmentBuilder_, GameFragment>
{
  @Override
  public final GameFragment build()
  {
    GameFragment_ fragment = new GameFragment_();
    fragment.setArguments(this.args);
    return fragment;
  }
}
