/*
 * Creates a new MenuFragment_ carrying the builder's arguments Bundle; build just calls
 * buildFragment.
 */
package com.brivivan.android.pc.ui.market;

import org.androidannotations.api.builder.FragmentBuilder;

public class MenuFragment_$FragmentBuilder_
  extends FragmentBuilder<MenuFragment_$FragmentBuilder_, MenuFragment>
{
  @Override
  public MenuFragment build() {
    return buildFragment();
  }

  public MenuFragment buildFragment() {
    MenuFragment_ fragment_ = new MenuFragment_();
    fragment_.setArguments(args);
    return fragment_;
  }
}
