package com.brivivan.android.pc.ui.market;

import android.support.v4.view.ViewPager;

class MainActivity$1
  implements ViewPager.OnPageChangeListener
{
  final MainActivity activity;

  MainActivity$1(MainActivity activity)
  {
    this.activity = activity;
  }

  public void onPageScrollStateChanged(int state)
  {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  /**
   * On page 0 the sliding menu opens by a swipe anywhere (touch mode 1, full screen); on the other
   * pages it takes no swipes (touch mode 2), so they go to the pager.
   */
  public void onPageSelected(int position)
  {
    switch (position)
    {
    default:
      this.activity.getSlidingMenu().setTouchModeAbove(2);
      return;
    case 0:
    }
    this.activity.getSlidingMenu().setTouchModeAbove(1);
  }
}
