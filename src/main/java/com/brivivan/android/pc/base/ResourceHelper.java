/*
 * Converts between density-independent pixels and pixels using the context's display density,
 * rounding to the nearest value by adding 0.5 before truncating; e.g. 10 dp at density 1.5 gives
 * 15 px.
 */
package com.brivivan.android.pc.base;

import android.content.Context;

public class ResourceHelper
{
  private Context context;

  public ResourceHelper(Context context)
  {
    this.context = context;
  }

  private int dpToPx(float dp) {
    float scale = this.context.getResources().getDisplayMetrics().density;
    return (int)(dp * scale + 0.5F);
  }

  private int pxToDp(float px) {
    float scale = this.context.getResources().getDisplayMetrics().density;
    return (int)(px / scale + 0.5F);
  }
}
