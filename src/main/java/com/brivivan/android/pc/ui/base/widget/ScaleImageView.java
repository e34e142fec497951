/*
 * Measures as a normal ImageView, keeps that width, and sets the height to width divided by ratio.
 * With the default 1.6, a 320-px-wide view gets 200 px.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivivan.android.pc.R;

public class ScaleImageView extends ImageView {

    private float ratio;

    private ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        // Reads index 0 of the ScaleImageView styleable, using 1.6 when the attribute is absent.
        ratio = a.getFloat(0, 1.6f);
        a.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The cast truncates, so 321 / 1.6 = 200.6 becomes 200.
        int height = (int) (width / ratio);
        setMeasuredDimension(width, height);
    }

    /**
     * The new ratio is used from the next measure pass.
     */
    private void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
