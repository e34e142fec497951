package com.brivivan.android.pc.ui.market;

import android.support.v4.view.ViewPager;

class MainActivity$1
  implements ViewPager.OnPageChangeListener
{
  final MainActivity activity;

  MainActivity$1(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public void onPageScrollStateChanged(int paramInt)
  {
  }

  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  /**
   * Page 0 selects tab 1 and every other page selects tab 2, so the tabs stand for two groups of
   * pages rather than one tab per page.
   */
  public void onPageSelected(int paramInt)
  {
    switch (paramInt)
    {
    default:
      this.activity.getTabController().selectTab(2);
      return;
    case 0:
    }
    this.activity.getTabController().selectTab(1);
  }
}
