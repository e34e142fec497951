/*
 * A ViewPager that converts a fixed distance into pixels from the screen density when it is built,
 * and otherwise passes touch interception straight to ViewPager.
 */
package com.brivivan.android.pc.ui.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ParentViewPager extends ViewPager {
    private int thresholdPx = 0;

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThreshold(context);
    }

    private ParentViewPager(Context context) {
        super(context);
        initThreshold(context);
    }

    /**
     * 初始化阈值参数
     */
    private void initThreshold(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // This converts 160 dp to pixels with rounding: density 2.0 gives 160 × 2 + 0.5 = 320.5,
        // which becomes 320.
        thresholdPx = (int) (density * 160 + 0.5f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }
}
