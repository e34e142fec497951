/*
 * Page-change listener installed on GiftActivity's tab strip. All three callbacks are empty, so
 * scrolling or selecting a page triggers no extra work here.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.support.v4.view.ViewPager;

class GiftActivity$1 implements ViewPager.OnPageChangeListener {
  final GiftActivity activity;

  GiftActivity$1(GiftActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
                             int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
