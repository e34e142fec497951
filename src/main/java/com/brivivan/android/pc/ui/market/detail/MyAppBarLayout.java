/*
 * App bar that turns its vertical offset into a progress value and passes it to one registered
 * listener. The progress is measured against half the total scroll range and capped at 1. The bar
 * listens to its own offset changes once attached, and it accepts only a CoordinatorLayout as its
 * parent.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

public class MyAppBarLayout extends AppBarLayout
  implements AppBarLayout.OnOffsetChangedListener
{
  private static final float HALF_RATIO = 0.5F;
  private float halfScrollRange;
  private float lastProgress;
  private MyAppBarLayout$OnStateChangeListener stateListener;

  public MyAppBarLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Both the layout params type and the parent are checked, and any other placement throws when
    // the view is attached.
    if (((getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) && ((getParent() instanceof CoordinatorLayout))) {
      addOnOffsetChangedListener(this);
      return;
    }
    throw new IllegalStateException("MyAppBarLayout must be a direct child of CoordinatorLayout.");
  }

  // Reports the offset relative to half the scroll range, clamped to 1.
  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int offset)
  {
    float progress = 1.0F;
    if (this.halfScrollRange == 0.0F) {
      // Cached on first use while still zero; for example, a total scroll range of 400 gives 200.
      this.halfScrollRange = (0.5F * getTotalScrollRange());
    }
    float ratio = Math.abs(offset) / this.halfScrollRange;
    // Changes smaller than 0.01 from the last report are skipped. With a half range of 200, offset
    // -100 reports 0.5, and offset -300 gives a ratio of 1.5, which is reported as 1; lastProgress
    // stores the capped value.
    if ((ratio != this.lastProgress) && (Math.abs(this.lastProgress - ratio) >= 0.01D))
    {
      if (!(ratio > 1.0F)) {
        progress = ratio;
      }
      this.lastProgress = progress;
      if (this.stateListener != null) {
        this.stateListener.onProgressChanged(progress);
      }
    }
  }

  public final void setStateChangeListener(MyAppBarLayout$OnStateChangeListener listener)
  {
    this.stateListener = listener;
  }
}
