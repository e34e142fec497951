package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView subclass kept for use in layouts; only the inflation constructor is public.
 */
public class ScreenshotImageView extends ImageView
{
  private ScreenshotImageView(Context paramContext)
  {
    super(paramContext);
  }

  public ScreenshotImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
}
