/*
 * Lets ImageView measure normally, then sets the measured height equal to the measured width, so
 * the view is always square with its width chosen by the layout.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽高一样的ImageView
 */
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 300 px wide measurement gives 300 x 300, whatever height the parent
        // offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        this.setMeasuredDimension(width, width);
    }
}
