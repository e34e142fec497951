/*
 * Plain view holder that wraps the image view the screenshot adapter creates for each item.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScreenshotRecyclerAdapter$Holder extends RecyclerView.ViewHolder
{
  public ScreenshotRecyclerAdapter$Holder(View view)
  {
    super(view);
  }
}
