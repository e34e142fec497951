/*
 * Lights one indicator dot on each page change by folding the pager's page onto the dot list with
 * a modulo. This works with the looping adapter as long as there is one dot per item, and
 * indicatorResIds must hold at least two images.
 */
package com.brivivan.android.pc.ui.base.banner;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Moves the banner's dot indicator: the dot of the shown item takes the second image of
 * indicatorResIds, every other dot the first.
 */
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ArrayList<ImageView> indicatorViews;
    private final int[] indicatorResIds;

    public BannerPageChangeListener(ArrayList<ImageView> indicatorViews, int[] indicatorResIds) {
        this.indicatorViews = indicatorViews;
        this.indicatorResIds = indicatorResIds;
    }

    @Override
    public void onPageSelected(int position) {
        // With no dots there is nothing to update, and the modulo below would divide by zero.
        if (indicatorViews.isEmpty()) {
            return;
        }
        // For example, with 3 dots and page 451, 451 % 3 = 1, so the second dot gets
        // indicatorResIds[1] and the others get indicatorResIds[0].
        int selected = position % indicatorViews.size();
        for (int i = 0; i < indicatorViews.size(); i++) {
            indicatorViews.get(i).setImageResource(i == selected ? indicatorResIds[1] : indicatorResIds[0]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
