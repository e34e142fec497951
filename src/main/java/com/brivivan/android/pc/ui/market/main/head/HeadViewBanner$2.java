/*
 * Supplies banner pages: every createHolder call stamps the value given to setItems onto the
 * single injected image holder and returns that same instance.
 */
package com.brivivan.android.pc.ui.market.main.head;

import com.brivivan.android.pc.ui.base.banner.BannerHolderCreator;

class HeadViewBanner$2
  implements BannerHolderCreator
{
  final HeadViewBanner banner;
  final int position;

  HeadViewBanner$2(HeadViewBanner headViewBanner, int bannerPosition)
  {
    banner = headViewBanner;
    position = bannerPosition;
  }

  @Override
  public final Object createHolder()
  {
    banner.imageHolder.setPosition(position);
    return banner.imageHolder;
  }
}
