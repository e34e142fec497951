/*
 * Lays out children in a grid of `columns` columns, filling cells row by row in child order.
 * onMeasure measures each visible child with no size limit to find the largest width and height.
 * It then asks for room for every cell at that size plus spacing. onLayout splits the real bounds
 * evenly into cells, re-measures any child whose size differs from its cell, and places it.
 * onMeasure stores childCount and onLayout reads it, so layout depends on a measure pass having
 * run first.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MyGridLayout extends ViewGroup {
    private final String tag = "MyGridLayout";
    /**
     * Gap in pixels between columns, and also above each row, since onLayout starts the first row
     * at `spacing`.
     */
    int spacing = 2;
    /**
     * Must be positive, because both passes divide by it.
     */
    int columns = 2;
    /**
     * Largest child width and height from the current measure pass; both are reset at its start.
     */
    private int maxWidth = 0;
    private int maxHeight = 0;
    /**
     * Cached by onMeasure and read by onLayout instead of calling getChildCount again.
     */
    int childCount = 0;
    GridAdapter adapter;

    public MyGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private MyGridLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxWidth = 0;
        maxHeight = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int childWidthSpec;
        int childHeightSpec;
        // UNSPECIFIED lets each child report its natural size; the parent's size is passed only as
        // a hint.
        childWidthSpec = MeasureSpec.makeMeasureSpec(width,
                MeasureSpec.UNSPECIFIED);
        childHeightSpec = MeasureSpec.makeMeasureSpec(height,
                MeasureSpec.UNSPECIFIED);

        childCount = getChildCount();

        if (childCount != 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                // GONE children do not affect the cell size, but they still count in childCount
                // and still get a cell in onLayout.
                if (childView.getVisibility() != GONE) {
                    childView.measure(childWidthSpec, childHeightSpec);
                    maxWidth = Math.max(maxWidth, childView.getMeasuredWidth());
                    maxHeight = Math.max(maxHeight,
                            childView.getMeasuredHeight());
                }
            }
            // The grid's wanted size fits every row and column at the size of the largest visible
            // child, plus spacing as reserved in onLayout, clipped by the parent's spec.
            int rows = childCount % columns == 0 ? childCount / columns
                    : childCount / columns + 1;
            // Example: 5 children, 2 columns, largest child 100x50, spacing 2 give rows = 3, width
            // 100*2 + 2*1 = 202 and height 50*3 + 2*3 = 156. resolveSize then caps each value
            // under AT_MOST or replaces it under EXACTLY.
            setMeasuredDimension(resolveSize(maxWidth * columns + spacing * (columns - 1),
                    widthMeasureSpec),
                    resolveSize(maxHeight * rows + spacing * rows, heightMeasureSpec));
        } else {
            // With no children it uses ViewGroup's default measure, passing the UNSPECIFIED specs
            // rather than the incoming ones.
            super.onMeasure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child;
        int gridHeight = (b - t);
        int gridWidth = (r - l);
        int childWidth;

        // Ceiling division, so 5 children in 2 columns give 3 rows. With no children rows is 0,
        // and the guard below skips every division by it.
        int rows = childCount % columns == 0 ? childCount / columns
                : childCount / columns + 1;

        if (childCount != 0) {
            // Example: 202 px wide with 2 columns and spacing 2 gives (202 - 2) / 2 = 100 per
            // cell. Integer division leaves any remainder unused at the right edge.
            childWidth = (gridWidth - spacing * (columns - 1)) / columns;
            // Each row reserves one spacing above it, so a height of 156 with 3 rows gives (156 -
            // 6) / 3 = 50.
            int childHeight = (gridHeight - spacing * rows) / rows;
            int topY = spacing;
            int leftX = 0;
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    // Cells are row-major: cell (y, x) holds child columns*y + x.
                    child = getChildAt(columns * y + x);
                    // The last row may be partly empty, and the first missing child ends layout.
                    if (child == null) {
                        return;
                    }
                    // Equals x * (childWidth + spacing), so the second column starts at 102 for
                    // 100-px cells.
                    leftX = x * childWidth + spacing * x;
                    // re-measure the child to fill its grid cell exactly
                    if (childWidth != child.getMeasuredWidth()
                            || childHeight != child.getMeasuredHeight()) {
                        // Skipped when the size already matches, which avoids a second measure of
                        // that child.
                        child.measure(
                                MeasureSpec.makeMeasureSpec(childWidth,
                                        MeasureSpec.EXACTLY), MeasureSpec
                                        .makeMeasureSpec(childHeight,
                                                MeasureSpec.EXACTLY));
                    }
                    child.layout(leftX, topY, leftX + childWidth, topY
                            + childHeight);
                }
                // The next row begins after this row's height plus one gap.
                topY = topY + spacing + childHeight;
            }
        }

    }
    
    /**
     * Appends one view from newView per item after any existing children. Earlier children are
     * kept.
     */
    private void setAdapter(GridAdapter gridAdapter) {
        adapter = gridAdapter;
        int adapterCount = gridAdapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            View itemView = gridAdapter.newView();
            addView(itemView);
        }
    }
    
    private void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                getChildAt(i).setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    /**
     * Each newView result becomes a child of the grid, so every call must return a view that has
     * no parent.
     */
    public interface GridAdapter {
        public int getCount();
        public View newView();
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
