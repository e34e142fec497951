/*
 * Converts dp to pixels with the display metrics of the given Context.
 */
package com.brivivan.android.pc.utils;

import android.content.Context;
import android.util.TypedValue;

/** Unit conversion for views laid out in code. */
public class GraphicsUtil {
    private GraphicsUtil() {
    }

    /** dp to whole pixels on this display, rounded. */
    public static int dpToPx(Context context, float dp) {
        // Example: 10 dp at density 1.5 is 15 px, and 3 dp at 1.5 gives 4.5, which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
