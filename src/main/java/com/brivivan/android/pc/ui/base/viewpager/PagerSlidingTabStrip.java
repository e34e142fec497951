/*
 * Extends the astuetz tab strip so that the screen's page listener can be swapped freely. The
 * constructor gives the base strip one fixed forwarding listener, and the overridden setter only
 * stores the screen's listener in the public field. Each page event passes through the fixed
 * listener, which hands it to the field's current value or drops it when the field is null.
 */
package com.brivivan.android.pc.ui.base.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Tab strip over a ViewPager (the astuetz strip), whose page listener is the public field
 * onPageChangeListener: a screen may set it before or after setViewPager, and the strip passes
 * every page event on to whatever the field holds at that moment.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {
    public ViewPager.OnPageChangeListener onPageChangeListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // super. is needed here: the overridden setter would only fill the field and leave the
        // base strip with nothing to forward events.
        super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Does not call super, so the forwarding listener installed in the constructor stays in
        // place.
        this.onPageChangeListener = listener;
    }
}
