package com.brivivan.android.pc.ui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScrollViewExtendTest {
    /** A 300px scroll view over a 3000px clickable child, given a drag from (150, 250) to (150 + dx, 250 + dy). */
    private boolean intercepts(float dx, float dy) {
        ScrollViewExtend scroll = new ScrollViewExtend(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        Button child = new Button(RuntimeEnvironment.getApplication());
        child.setMinHeight(3000);
        scroll.addView(child, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 300, 300);
        scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 250, 0));
        return scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150 + dx, 250 + dy, 0));
    }

    @Test
    public void verticalDragScrollsAndHorizontalDragStaysWithTheChild() {
        assertTrue(intercepts(5, -200));
        assertFalse(intercepts(200, -40));
    }
}
