/*
 * Replaces the length of every scroll with scrollDuration, which is 800 ms unless
 * setScrollDuration changes it; any duration a caller passes is ignored.
 */
package com.brivivan.android.pc.ui.base.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** Scroller that makes a banner page turn last scrollDuration ms, slower than the pager's own. */
public class ViewPagerScroller extends Scroller {
    private int scrollDuration = 800;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Takes effect from the next scroll; a scroll already running keeps the length it started
     * with.
     */
    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
