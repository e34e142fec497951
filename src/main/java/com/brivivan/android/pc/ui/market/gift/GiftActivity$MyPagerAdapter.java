/*
 * Supplies GiftActivity's ViewPager with its tabs: titles and page count come from the activity's
 * titles array, and the pages are the two injected fragments.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;

public class GiftActivity$MyPagerAdapter extends FragmentPagerAdapter {
  final GiftActivity activity;

  public GiftActivity$MyPagerAdapter(GiftActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return activity.titles[position];
  }

  @Override
  public int getCount() {
    return activity.titles.length;
  }

  @Override
  public Fragment getItem(int position) {
    BaseLazyLoadFragment fragment = null;
    // Only TAB_LIST and TAB_USER map to a fragment; any other position returns null, so titles
    // should hold exactly two entries.
    if (position == GiftActivity.TAB_LIST) {
      fragment = activity.listFragment;
    } else if (position == GiftActivity.TAB_USER) {
      fragment = activity.userFragment;
    }
    return fragment;
  }
}
