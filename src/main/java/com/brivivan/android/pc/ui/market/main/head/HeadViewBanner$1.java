/*
 * Runnable behind the banner's auto-scroll: each run moves the pager forward one page and re-posts
 * itself after the interval, stopping once auto-play is off.
 */
package com.brivivan.android.pc.ui.market.main.head;

class HeadViewBanner$1
  implements Runnable
{
  final HeadViewBanner banner;

  HeadViewBanner$1(HeadViewBanner headViewBanner)
  {
    banner = headViewBanner;
  }

  @Override
  public void run()
  {
    if ((banner.viewPager == null) || (!banner.autoPlaying))
    {
      return;
    }
    int i = 1 + banner.viewPager.getCurrentItem();
    banner.viewPager.setCurrentItem(i);
    banner.handler.postDelayed(banner.autoScrollTask, banner.interval);
  }
}
