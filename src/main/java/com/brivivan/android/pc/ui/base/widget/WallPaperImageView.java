/*
 * Keeps the width from normal ImageView measuring and sets the height to two thirds of it.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WallPaperImageView extends ImageView {

    private WallPaperImageView(Context context) {
        super(context);
    }

    public WallPaperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Multiplying before dividing keeps integer precision: 100 gives 200 / 3 = 66, where 100 /
        // 3 * 2 would give 66 only by luck and 10 would give 6.
        setMeasuredDimension(width, width * 2 / 3);
    }

}
