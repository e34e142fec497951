/*
 * Measures as a square whose side is the display height in pixels, ignoring the width and height
 * specs. Exceptions thrown while ImageView draws are printed and dropped instead of propagating.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class WallPaperHDImageView extends ImageView {

    private WallPaperHDImageView(Context context) {
        super(context);
    }

    public WallPaperHDImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: on a 1080x1920 display the view measures 1920x1920, whatever room the layout
        // offers.
        int width = dm.heightPixels;
        setMeasuredDimension(width, width);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // An exception from drawing the image ends this frame's image drawing and prints a stack
        // trace, without crashing.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
