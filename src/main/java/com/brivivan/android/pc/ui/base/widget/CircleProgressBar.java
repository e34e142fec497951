/*
 * Draws a filled disc with a pie-shaped progress sector over it. The radius and both colors come
 * from layout attributes. reset sets the maximum to 100 and progress to 0, and each setProgress
 * redraws with a sweep of progress over max times 360 degrees. Nothing is drawn while the radius
 * attribute is missing or the view is not visible.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivivan.android.pc.R;

public class CircleProgressBar  extends View {

    /**
     * Used as the circle's radius in pixels; -1 means the attribute was absent and turns drawing
     * off.
     */
    private int ringWidth = -1;
    private int circleBackgroundColor = -1;
    private int progressColor = -7829368;
    private int max = -1;
    private int progress = -1;

    private CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        // Index 2 is the radius, 0 the background color and 1 the progress color, as positions in
        // the styleable array.
        ringWidth = a.getDimensionPixelSize(2, -1);
        circleBackgroundColor = a.getColor(0, -1);
        progressColor = a.getColor(1, -7829368);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ringWidth != -1 && getVisibility() == View.VISIBLE) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(circleBackgroundColor);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, ringWidth, paint);

            // Sweep angle of the progress sector, starting from the top
            float degree = 0.0F;
            // Until reset runs, max is -1, so the sweep stays 0 and only the disc shows. With max
            // 100 and progress 25 the sweep is 90 degrees.
            if (max > 0 && progress >= 0) {
                degree = ((float) progress / max) * 360.0F;
            }
            paint.setColor(progressColor);
            // A square with sides twice the radius, centered in the view; width 100 and radius 30
            // give left 20 and right 80, matching the disc.
            RectF oval = new RectF(((float) getWidth() - (ringWidth * 2)) / 2,
                    ((float) getHeight() - (ringWidth * 2.0F)) / 2,
                    getWidth() - (((float) getWidth() - (ringWidth * 2)) / 2),
                    getHeight() - (((float) getHeight() - (ringWidth * 2.0F)) / 2));
            canvas.drawArc(oval, 270.0F, degree, true, paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }

    private void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
    }

    private void setCircleBackgroundColor(int backgroundColor) {
        this.circleBackgroundColor = backgroundColor;
    }

    private void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    private void setMax(int max) {
        this.max = max;
    }

    /** Starts a new load: the caller reports progress in percent, so max is 100. */
    public void reset() {
        max = 100;
        setProgress(0);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
