/*
 * Places children one after another along a primary axis (width when horizontal, height when
 * vertical) and wraps to a new line when a child would pass the available size or asks for a
 * break. onMeasure does all the placement and stores each child's offset in its
 * FlowLayout$LayoutParams. onLayout only copies those offsets, so it depends on the measure pass
 * that comes before it. Spacing is taken from the child's params when set, otherwise from this
 * layout's attributes. When debug drawing is on, markers for spacing and forced breaks are drawn
 * over each child.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


public class FlowLayout extends ViewGroup {

    /**
     * These reuse LinearLayout's constants, so the integer orientation attribute compares directly
     * against them.
     */
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    /**
     * Defaults used when no attributes are supplied; readAttributes overwrites them during
     * construction.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int orientation = HORIZONTAL;
    private boolean debugDraw = false;

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Default params wrap content, override no spacing and force no line break.
        return new FlowLayout$LayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayout$LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new FlowLayout$LayoutParams(p);
    }

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available size excludes padding, because children are placed inside it and padding is
        // added back to each offset.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Picking the primary axis here lets the loop below handle both orientations with the same
        // arithmetic.
        int mode = (orientation == HORIZONTAL ? modeWidth : modeHeight);
        int size = (orientation == HORIZONTAL ? sizeWidth : sizeHeight);

        // lineLengthWithSpacing is where the next child would start on the current line.
        // lineThickness is the current line's extent on the secondary axis, and the WithSpacing
        // variant adds trailing spacing. prevLinePosition is the secondary offset of the current
        // line.
        int lineThicknessWithSpacing = 0;
        int lineThickness = 0;
        int lineLengthWithSpacing = 0;
        int prevLinePosition = 0;

        int maxPrimarySize = 0;
        int maxSecondarySize = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            // EXACTLY becomes AT_MOST so a child may be smaller than the parent; AT_MOST and
            // UNSPECIFIED pass through unchanged.
            child.measure(MeasureSpec.makeMeasureSpec(sizeWidth, (modeWidth == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : modeWidth)),
                    MeasureSpec.makeMeasureSpec(sizeHeight, (modeHeight == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : modeHeight)));

            FlowLayout$LayoutParams params = (FlowLayout$LayoutParams) child.getLayoutParams();
            // Spacing is trailing: it is added after a child, never before the first one.
            int spacingPrimary = (params.hasHorizontalSpacing() ? params.horizontalSpacing : horizontalSpacing);
            int spacingSecondary = (params.hasVerticalSpacing() ? params.verticalSpacing : verticalSpacing);

            int childMaxPrimarySize = child.getMeasuredWidth();
            int childMaxSecondarySize = child.getMeasuredHeight();

            // In vertical orientation the axes swap, so height becomes primary and vertical
            // spacing separates children within a line.
            if (orientation != HORIZONTAL) {
                int tempPrimary = childMaxSecondarySize;
                childMaxSecondarySize = childMaxPrimarySize;
                childMaxPrimarySize = tempPrimary;

                tempPrimary = spacingPrimary;
                spacingPrimary = spacingSecondary;
                spacingSecondary = tempPrimary;
            }

            // Example with size 100, spacing 10 and three children 40 wide: the first gives 40
            // (next start 50), the second 90 (next start 100), and the third would reach 140 >
            // 100, so it wraps to a new line. Trailing spacing is left out of the fit test, so a
            // child may end exactly at the available size.
            int lineLength = lineLengthWithSpacing + childMaxPrimarySize;
            lineLengthWithSpacing = lineLength + spacingPrimary;

            // start a new line when forced or when the child does not fit
            if (params.newLine || (mode != MeasureSpec.UNSPECIFIED && lineLength > size)) {
                prevLinePosition += lineThicknessWithSpacing;
                lineThickness = childMaxSecondarySize;
                lineThicknessWithSpacing = childMaxSecondarySize + spacingSecondary;
                lineLength = childMaxPrimarySize;
                lineLengthWithSpacing = childMaxPrimarySize + spacingPrimary;
            }
            // Line thickness grows to the thickest child on the line; after a wrap it starts again
            // from the new child's size.
            lineThicknessWithSpacing = Math.max(lineThicknessWithSpacing, childMaxSecondarySize + spacingSecondary);
            lineThickness = Math.max(lineThickness, childMaxSecondarySize);

            // calculate position
            int childXLocation = (orientation == HORIZONTAL ? (lineLength - childMaxPrimarySize) : prevLinePosition);
            int childYLocation = (orientation == HORIZONTAL ? prevLinePosition : (lineLength - childMaxPrimarySize));

            // Both branches add the same padding; offsets are relative to this view because
            // child.layout takes parent coordinates.
            if (orientation == HORIZONTAL) {
                childXLocation += getPaddingLeft();
                childYLocation += getPaddingTop();
            } else {
                childXLocation += getPaddingLeft();
                childYLocation += getPaddingTop();
            }

            params.setPosition(childXLocation, childYLocation);

            // Primary size is the longest line without trailing spacing. Secondary size is the
            // last line's offset plus its thickness, leaving out its trailing spacing.
            maxPrimarySize = Math.max(maxPrimarySize, lineLength);
            maxSecondarySize = prevLinePosition + lineThickness;

        }
        if (orientation == HORIZONTAL) {
            // resolveSize returns the spec size for EXACTLY, the smaller value for AT_MOST, and
            // the desired size for UNSPECIFIED.
            setMeasuredDimension(resolveSize(maxPrimarySize, widthMeasureSpec), resolveSize(maxSecondarySize, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(maxSecondarySize, widthMeasureSpec), resolveSize(maxPrimarySize, heightMeasureSpec));
        }
    }

    private int getVerticalSpacing(FlowLayout$LayoutParams params) {
        return (params.hasVerticalSpacing() ? params.verticalSpacing : verticalSpacing);
    }

    private int getHorizontalSpacing(FlowLayout$LayoutParams params) {
        return (params.hasHorizontalSpacing() ? params.horizontalSpacing : horizontalSpacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            FlowLayout$LayoutParams params = (FlowLayout$LayoutParams) child.getLayoutParams();
            // Each child gets its measured size at the offset stored by onMeasure.
            child.layout(params.positionX, params.positionY, params.positionX + child.getMeasuredWidth(), params.positionY + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The child is drawn first, so debug markers appear on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDebugMarkers(canvas, child);
        return more;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params types makes ViewGroup convert them through
        // generateLayoutParams(p), which keeps width and height but resets spacing and newLine.
        return (p instanceof FlowLayout$LayoutParams);
    }

    private static FlowLayout$LayoutParams createDefaultLayoutParams() {
        return new FlowLayout$LayoutParams();
    }

    private FlowLayout$LayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayout$LayoutParams(getContext(), attrs);
    }

    private static FlowLayout$LayoutParams createLayoutParams(ViewGroup.LayoutParams p) {
        return new FlowLayout$LayoutParams(p);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices follow R.styleable.FlowLayout: 0 and 1 are horizontal and vertical spacing, 2 is
        // orientation, 3 is debug drawing. Defaults apply to any attribute not supplied.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        try {
            horizontalSpacing = values.getDimensionPixelSize(0, 0);
            verticalSpacing = values.getDimensionPixelSize(1, 0);
            orientation = values.getInteger(2, HORIZONTAL);
            debugDraw = values.getBoolean(3, false);
        } finally {
            values.recycle();
        }
    }

    private void drawDebugMarkers(Canvas canvas, View child) {
        // Yellow arrows mark a child's own spacing, green arrows mark the layout's default, and a
        // red tick marks a forced new line. Arrowheads are two 4px strokes at the end of the
        // spacing line.
        if (debugDraw) {
            Paint yellowPaint = createPaint(Color.YELLOW);
            Paint greenPaint = createPaint(Color.GREEN);
            Paint redPaint = createPaint(Color.RED);

            FlowLayout$LayoutParams params = (FlowLayout$LayoutParams) child.getLayoutParams();

            // The test is > 0 rather than hasHorizontalSpacing, so a child spacing of 0 or NOT_SET
            // falls through to the green default marker.
            if (params.horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + (child.getHeight() / 2f);
                canvas.drawLine(x, y, x + params.horizontalSpacing, y, yellowPaint);
                canvas.drawLine(x + params.horizontalSpacing - 4f, y - 4f, x + params.horizontalSpacing, y, yellowPaint);
                canvas.drawLine(x + params.horizontalSpacing - 4f, y + 4f, x + params.horizontalSpacing, y, yellowPaint);
            } else if (horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + (child.getHeight() / 2f);
                canvas.drawLine(x, y, x + horizontalSpacing, y, greenPaint);
                canvas.drawLine(x + horizontalSpacing - 4f, y - 4f, x + horizontalSpacing, y, greenPaint);
                canvas.drawLine(x + horizontalSpacing - 4f, y + 4f, x + horizontalSpacing, y, greenPaint);
            }

            if (params.verticalSpacing > 0) {
                float x = child.getLeft() + (child.getWidth() / 2f);
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + params.verticalSpacing, yellowPaint);
                canvas.drawLine(x - 4f, y + params.verticalSpacing - 4f, x, y + params.verticalSpacing, yellowPaint);
                canvas.drawLine(x + 4f, y + params.verticalSpacing - 4f, x, y + params.verticalSpacing, yellowPaint);
            } else if (verticalSpacing > 0) {
                float x = child.getLeft() + (child.getWidth() / 2f);
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + verticalSpacing, greenPaint);
                canvas.drawLine(x - 4f, y + verticalSpacing - 4f, x, y + verticalSpacing, greenPaint);
                canvas.drawLine(x + 4f, y + verticalSpacing - 4f, x, y + verticalSpacing, greenPaint);
            }

            // The tick is drawn across the child's leading edge, perpendicular to the flow
            // direction.
            if (params.newLine) {
                if (orientation == HORIZONTAL) {
                    float x = child.getLeft();
                    float y = child.getTop() + (child.getHeight() / 2f);
                    canvas.drawLine(x, y - 6f, x, y + 6f, redPaint);
                } else {
                    float x = child.getLeft() + (child.getWidth() / 2f);
                    float y = child.getTop();
                    canvas.drawLine(x - 6f, y, x + 6f, y, redPaint);
                }
            }

        }
    }

    /**
     * Builds a 2px anti-aliased stroke in the given color; a new Paint is created on every draw
     * call.
     */
    private static Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2f);
        return paint;
    }
}
