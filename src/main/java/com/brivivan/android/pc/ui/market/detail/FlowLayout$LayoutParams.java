/*
 * Per-child settings for a flowing layout: optional horizontal and vertical spacing that override
 * the parent's values, a flag that forces the child to start a new line, and a pixel position that
 * FlowLayout.onMeasure stores and onLayout reads back. Both spacing fields start at NOT_SET, so
 * the has*Spacing checks can tell a value given in XML from one that was never set.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;


public class FlowLayout$LayoutParams extends ViewGroup.LayoutParams {
	  /**
	   * Sentinel for spacing that was not given, assigned -1 in the static block below.
	   */
	  private static int NOT_SET;
	    int horizontalSpacing;
	    int positionX;
	    int positionY;
	    int verticalSpacing;
	    boolean newLine;

	    public FlowLayout$LayoutParams()
	    {
	        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so default params wrap content in both
	        // directions.
	        super(-2, -2);
	        horizontalSpacing = NOT_SET;
	        verticalSpacing = NOT_SET;
	        newLine = false;
	    }

	    public FlowLayout$LayoutParams(Context context, AttributeSet attrs)
	    {
	        super(context, attrs);
	        horizontalSpacing = NOT_SET;
	        verticalSpacing = NOT_SET;
	        newLine = false;
	        readAttributes(context, attrs);
	    }

	    public FlowLayout$LayoutParams(android.view.ViewGroup.LayoutParams params)
	    {
	        super(params);
	        horizontalSpacing = NOT_SET;
	        verticalSpacing = NOT_SET;
	        newLine = false;
	    }

	    public final boolean hasHorizontalSpacing()
	    {
	        return horizontalSpacing != NOT_SET;
	    }

	    public final boolean hasVerticalSpacing()
	    {
	        return verticalSpacing != NOT_SET;
	    }

	    /**
	     * Offsets from the parent's left and top edges, padding included, computed during
	     * measurement.
	     */
	    public final void setPosition(int x, int y)
	    {
	        positionX = x;
	        positionY = y;
	    }

	    private void readAttributes(Context context, AttributeSet attrs)
	    {
	        // Indices follow R.styleable.FlowLayout_LayoutParams: 0 is newLine, 1 is horizontal
	        // spacing, 2 is vertical spacing. Any attribute that is absent keeps its default.
	        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
	        try
	        {
	            horizontalSpacing = values.getDimensionPixelSize(1, NOT_SET);
	            verticalSpacing = values.getDimensionPixelSize(2, NOT_SET);
	            newLine = values.getBoolean(0, false);
	        }
	        finally
	        {
	            // Runs in finally so the TypedArray is recycled even when a read throws.
	            values.recycle();
	        }
	    }

	    static 
	    {
	        NOT_SET = -1;
	    }
}
