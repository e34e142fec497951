/*
 * Pager adapter that maps positions 0 to 4 onto the activity's five injected fragments, taking the
 * page count and titles from activity.titles.
 */
package com.brivivan.android.pc.ui.market;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivivan.android.pc.ui.base.MyExProgressFragment;

public class MainActivity$MyPagerAdapter extends FragmentPagerAdapter
{
  final MainActivity activity;

  public MainActivity$MyPagerAdapter(MainActivity activity, FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.activity = activity;
  }

  public int getCount()
  {
    return this.activity.titles.length;
  }

  public CharSequence getPageTitle(int position)
  {
    return this.activity.titles[position];
  }

  public Fragment getItem(int position)
  {
    // Each position is matched against 0 to 4 in turn. A position outside that range, which
    // getCount allows when titles has more than five entries, returns null.
    MyExProgressFragment fragment = null;
    if (position == 0)
      fragment = this.activity.appFeedFragment;
    if (position == 1)
      fragment = this.activity.gameFeedFragment;
    if (position == 2)
      fragment = this.activity.appCategoryListFragment;
    if (position == 3)
      fragment = this.activity.appMustFragment;
    if (position == 4)
      fragment = this.activity.rankListFragment;
    return fragment;
  }
}
