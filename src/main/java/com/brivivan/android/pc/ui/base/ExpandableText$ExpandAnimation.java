/*
 * Animates the content view of an ExpandableText between two heights by rewriting its layout
 * height on every frame. PanelToggler builds one per tap, giving the start and end heights.
 */
package com.brivivan.android.pc.ui.base;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandableText$ExpandAnimation extends Animation {
    final ExpandableText expandableText;
    private final int startHeight;
    private final int heightDelta;

    public ExpandableText$ExpandAnimation(ExpandableText expandableText, int startHeight, int endHeight) {
        this.expandableText = expandableText;
        this.startHeight = startHeight;
        // The difference is kept signed, so the same formula also shrinks the view: going from 300
        // to 100 gives -200.
        heightDelta = endHeight - startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams lp = expandableText.contentView.getLayoutParams();
        // The height is linear in interpolatedTime. With start 100, delta 200 and time 0.5 the
        // height is 200. The cast to int drops any fraction.
        lp.height = (int) (startHeight + heightDelta * interpolatedTime);
        expandableText.contentView.setLayoutParams(lp);
    }

    /**
     * 实现这个说明width和height会改变 这个需要重写，否则动画会无效。
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
