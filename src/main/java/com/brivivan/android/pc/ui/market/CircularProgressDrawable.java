/*
 * Draws a stroked circular arc inside a square of side size, starting at the top and sweeping
 * clockwise by sweepAngle. The paint, path and arc rectangle are created on first draw and then
 * reused. size, strokeWidth and color are fixed at construction, so the cached paint and rectangle
 * never need rebuilding.
 */
package com.brivivan.android.pc.ui.market;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class CircularProgressDrawable extends Drawable {

    private int size;

    private int color;

    private int strokeWidth;

    private float startAngle;

    private float sweepAngle;

    private RectF arcBounds;

    private Paint paint;

    private Path path;

    private CircularProgressDrawable(int size, int strokeWidth, int color) {
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;
        // Android measures arc angles clockwise from the 3 o'clock position, so -90 puts the start
        // at 12 o'clock; with a sweep of 0 nothing visible is drawn.
        this.startAngle = -90;
        this.sweepAngle = 0;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (path == null) {
            path = new Path();
        }
        // The same Path object is reset and rebuilt on every draw, so no allocation happens per
        // frame.
        path.reset();
        path.addArc(getArcBounds(), startAngle, sweepAngle);
        // The arc is built in local coordinates starting at 0,0 and then moved to the drawable's
        // bounds origin.
        path.offset(bounds.left, bounds.top);
        canvas.drawPath(path, getPaint());
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 1;
    }

    private RectF getArcBounds() {
        if (arcBounds == null) {
            // The arc is inset by half the stroke so the stroke stays inside the size square; for
            // size 40 and stroke 4 the rectangle runs from 2 to 38, and an odd stroke such as 5
            // rounds down to an inset of 2.
            int halfStrokeWidth = strokeWidth / 2;
            arcBounds = new RectF(halfStrokeWidth, halfStrokeWidth, size - halfStrokeWidth, size
                    - halfStrokeWidth);
        }
        return arcBounds;
    }

    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
        }
        return paint;
    }

    private void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    private int getSize() {
        return size;
    }
}
