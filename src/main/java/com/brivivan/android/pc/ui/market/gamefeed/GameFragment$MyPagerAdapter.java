/*
 * Pager adapter that serves GameFragment's three child fragments, with tab titles from its titles
 * array; that array must be loaded before the pager asks for a count.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GameFragment$MyPagerAdapter extends FragmentPagerAdapter
{
  final GameFragment fragment;
  
  public GameFragment$MyPagerAdapter(GameFragment fragment, FragmentManager manager)
  {
    super(manager);
    this.fragment = fragment;
  }
  
  @Override
  public int getCount()
  {
    return this.fragment.titles.length;
  }
  
  @Override
  public Fragment getItem(int position)
  {
    // Any position beyond 1 returns rankFragment, so extra titles would all show the rank list.
    if (position == 0) {
      return this.fragment.feedFragment;
    }
    if (position == 1) {
      return this.fragment.categoryFragment;
    }
    return this.fragment.rankFragment;
  }
  
  @Override
  public CharSequence getPageTitle(int position)
  {
    return this.fragment.titles[position];
  }
}
