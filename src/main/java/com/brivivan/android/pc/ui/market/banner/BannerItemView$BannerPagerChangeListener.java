/*
 * Keeps the indicator images in BannerItemView's indicatorLayout in step with the selected banner
 * page.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class BannerItemView$BannerPagerChangeListener implements ViewPager.OnPageChangeListener {
   final BannerItemView bannerItemView;
 
   BannerItemView$BannerPagerChangeListener(BannerItemView bannerItemView) {
      this.bannerItemView = bannerItemView;
   }
 
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }
 
   @Override
   public void onPageSelected(int position) {
      // Walks every indicator child: the child whose index equals the selected position gets one
      // image resource and all others get the other, so only the selected one differs; null
      // children are skipped.
      for(int index = 0; index < this.bannerItemView.indicatorLayout.getChildCount(); ++index) {
         ImageView indicator = (ImageView)this.bannerItemView.indicatorLayout.getChildAt(index);
         if(index == position) {
            if(indicator != null) {
               indicator.setImageResource(2130837674);
            }
         } else if(indicator != null) {
            indicator.setImageResource(2130837673);
         }
      }
 
   }
 
   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
