/*
 * A ScrollView that stops intercepting a gesture once it has moved more sideways than up or down,
 * leaving such touches to its children. From ACTION_DOWN on it adds up the absolute movement along
 * each axis.
 */
package com.brivivan.android.pc.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
    private float totalDy;
    private float totalDx;
    private float lastY;
    private float lastX;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent evt) {
        switch (evt.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float evtX = evt.getX();
                float evtY = evt.getY();
                float dy = evtY - lastY;
                float dx = evtX - lastX;
                // Absolute steps are summed, so back-and-forth motion still adds up: moves of +10
                // and then -10 in x give a total of 20.
                totalDx += dx < 0 ? -dx : dx;
                totalDy += dy < 0 ? -dy : dy;

                lastX = evtX;
                lastY = evtY;
                // Returning false leaves the event with the child. For example, totals of 30 in x
                // and 12 in y count as sideways, so nothing is intercepted.
                if (totalDx > totalDy) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts with zero totals and a fresh reference point.
                totalDx = totalDy = 0;
                lastX = evt.getX();
                lastY = evt.getY();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(evt);
    }
}
