/*
 * Resizes the panel's content on each frame by writing a layout height interpolated between a
 * start height and an end height.
 */
package com.brivivan.android.pc.ui.base;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandablePanel$ExpandAnimation extends Animation
{
    final ExpandablePanel panel;
    private final int startHeight;
    private final int heightDelta;

    public ExpandablePanel$ExpandAnimation(ExpandablePanel expandablePanel, int i, int j)
    {
        super();
        this.panel = expandablePanel;
        startHeight = i;
        heightDelta = (j - i);
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams layoutParams = panel.content.getLayoutParams();
        // With start 100 and end 300 the delta is 200, so at interpolatedTime 0.25 the height
        // becomes 100 + 50 = 150.
        layoutParams.height = (int) (this.startHeight + this.heightDelta * interpolatedTime);
        panel.content.setLayoutParams(layoutParams);
    }

    public boolean willChangeBounds() {
        return true;
    }
}
