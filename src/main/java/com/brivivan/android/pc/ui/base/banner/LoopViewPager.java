/*
 * Keeps a looping banner away from the ends of BannerPageAdapter's page range. reset, and any
 * one-argument jump past the last page, land on the wanted item in the middle round without
 * animation. getRealItem folds the current page back to an item index. With any other adapter,
 * every call passes through unchanged.
 */
package com.brivivan.android.pc.ui.base.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager over a BannerPageAdapter that never runs out of pages: reset() starts in the middle
 * of the adapter's rounds on the first item, and moving past the last round jumps back to the
 * same item in the middle.
 */
public class LoopViewPager extends ViewPager {
    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the pager on the first item, in the middle round. */
    public void reset() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof BannerPageAdapter) {
            // Goes through the two-argument setCurrentItem, which this class does not override, so
            // the jump happens without animation.
            setCurrentItem(middleOf((BannerPageAdapter<?>) adapter, 0), false);
        }
    }

    /** The item (0 .. items-1) shown now. */
    public int getRealItem() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof BannerPageAdapter) {
            return ((BannerPageAdapter<?>) adapter).toRealPosition(getCurrentItem());
        }
        // With any other adapter, the raw page number is the item.
        return getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        PagerAdapter adapter = getAdapter();
        // Only the one-argument call is checked, and pages below the count keep the normal smooth
        // scroll. For example, with 4 items, page 1200 folds to item 0 and lands on 4 * 150 + 0 =
        // 600.
        if (adapter instanceof BannerPageAdapter && adapter.getCount() > 0 && item >= adapter.getCount()) {
            BannerPageAdapter<?> a = (BannerPageAdapter<?>) adapter;
            setCurrentItem(middleOf(a, a.toRealPosition(item)), false);
            return;
        }
        super.setCurrentItem(item);
    }

    private static int middleOf(BannerPageAdapter<?> adapter, int real) {
        int count = adapter.getRealCount();
        // With one item or none the adapter has no rounds, so page 0 is the only place to start.
        if (count <= 1) {
            return 0;
        }
        return count * (BannerPageAdapter.ROUNDS / 2) + real;
    }
}
