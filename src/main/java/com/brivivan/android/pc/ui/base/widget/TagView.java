/*
 * Draws a TextView as an outlined pill-shaped tag. Border color, border width, text size and
 * padding come from attributes, falling back to dp and sp defaults. The text color is set to the
 * border color. onSizeChanged rebuilds the outline at each size change from two semicircular end
 * caps, as tall as the inner height, joined by straight edges. onDraw strokes that outline under
 * the text. The path stays empty until the first size change.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class TagView extends TextView {
    private PaintFlagsDrawFilter drawFilter;
    private RectF leftArc;
    private RectF rightArc;
    private Path path;
    private RectF rect;
    private Paint paint;
    private int strokeColor;
    private float strokeWidth;
    private int paddingH;
    private int paddingV;
    private float textSize;

    private TagView(Context context) {
        // Falls back to the tpTagStrokeLabelStyle theme attribute when no style is given.
        this(context, null, R.attr.tpTagStrokeLabelStyle);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tpTagStrokeLabelStyle);
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults for when no attribute, theme style or TagViewStyle supplies a value.
        int strokeColor = Color.rgb(73, 193, 32);
        float strokeWidth = toPx(0.5f);
        float textSize = defaultTextSizePx();
        float paddingH = toPx(12);
        float paddingV = toPx(3);

        // Values come first from the XML attributes, then from the style named by defStyle, then
        // from TagViewStyle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagView,
                defStyle, R.style.TagViewStyle);

        try {
            // Reads styleable indexes 0, 2, 3, 4 and 5; index 1 is not read.
            this.strokeColor = ta.getColor(0, strokeColor);
            this.strokeWidth = ta.getDimension(2, strokeWidth);
            this.textSize = ta.getDimension(3, textSize);
            // The cast truncates. For example, 3 dp at density 1.33 is 3.99 px and becomes 3.
            this.paddingH = (int) ta.getDimension(4, paddingH);
            this.paddingV = (int) ta.getDimension(5, paddingV);
        } finally {
            // The finally block recycles the array even if a read throws.
            ta.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG);
        leftArc = new RectF();
        rightArc = new RectF();
        path = new Path();
        rect = new RectF();
        // A parent that adds this view with its own params replaces these.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setPadding(this.paddingH, this.paddingV, this.paddingH,
                this.paddingV);
        this.setGravity(Gravity.CENTER);
        // PX because textSize is already in pixels; the sp default unit would scale it twice.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        this.setHint(null);
        // Stroke only, so the border never paints over the text.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setColor(this.strokeColor);
        paint.setPathEffect(null);
        this.setTextColor(this.strokeColor);
    }

    /**
     * Example: 12 dp at density 2 gives 24 px.
     */
    private float toPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private float defaultTextSizePx() {
        // The default text size is 13 sp, converted to pixels with the display's metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                13, getResources().getDisplayMetrics());
    }

    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    private void updatePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        paint.setPathEffect(null);
        setTextColor(strokeColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn before super so the text appears on top of it.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by the stroke width so the stroke, centered on the path, stays inside the view.
        // Example: w=100, h=30, stroke 1 give left=top=1, right=99 and bottom=29.
        int top = (int) strokeWidth, left = (int) strokeWidth;
        int right = (int) (left + w - (strokeWidth * 2)), bottom = (int) (top
                + h - (strokeWidth * 2));

        // The diameter equals the inner height, so each cap spans top to bottom; the example gives
        // 28.
        int diameter = bottom - top;
        leftArc.set(left, top, left + diameter, top + diameter);
        rightArc.set(right - diameter, top, right, top + diameter);
        path.reset();
        // Angles run clockwise from 3 o'clock. The four quarter arcs are upper-left (-180),
        // lower-left (-270), upper-right (-90) and lower-right (0).
        path.addArc(leftArc, -180, 90);
        path.addArc(leftArc, -270, 90);
        path.addArc(rightArc, -90, 90);
        path.addArc(rightArc, 0, 90);
        // Truncated half of the diameter; 28 gives 14.
        int rad = (int) (diameter / 2f);
        // The top and bottom edges join the caps between left+rad and right-rad, which is 15 to 85
        // in the example.
        path.moveTo(left + rad, top);
        path.lineTo(right - rad, top);
        path.moveTo(left + rad, bottom);
        path.lineTo(right - rad, bottom);
        // The side segments run from top+rad to bottom-rad. They have zero length in the example
        // (15 to 15) and only show when rounding leaves a gap.
        path.moveTo(left, top + rad);
        path.lineTo(left, bottom - rad);
        path.moveTo(right, top + rad);
        path.lineTo(right, bottom - rad);
    }
}
