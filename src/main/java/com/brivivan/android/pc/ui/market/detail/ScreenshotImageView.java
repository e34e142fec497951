/*
 * ImageView subclass with no added behaviour. Only the constructor that takes an AttributeSet is
 * public, and that is the one layout inflation calls.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScreenshotImageView extends ImageView
{
  private ScreenshotImageView(Context context)
  {
    super(context);
  }

  public ScreenshotImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
