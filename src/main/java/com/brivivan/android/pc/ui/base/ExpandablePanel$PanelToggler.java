/*
 * Click handler shared by the panel's handle and content. It swaps the indicator icon, then starts
 * an ExpandAnimation between the collapsed height and the measured content height in the needed
 * direction. Last, it flips the panel's expanded flag.
 */
package com.brivivan.android.pc.ui.base;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ExpandablePanel$PanelToggler
        implements View.OnClickListener
{
    final ExpandablePanel panel;

    public ExpandablePanel$PanelToggler(ExpandablePanel expandablePanel)
    {
        panel = expandablePanel;
    }

    public void onClick(View view)
    {
        // A hidden handle means the content fits, so taps do nothing.
        if (this.panel.handle.getVisibility() == View.GONE) {
            return;
        }

        Object animation;
        if (panel.expanded)
        {
            // The indicator is looked up lazily. The constructor's lookup runs before children are
            // added, so it leaves the field null.
            if (panel.indicator == null) {
                panel.indicator = ((ImageView)panel.findViewById(this.panel.imageId));
            }
            // 收起状态的指示图标
            panel.indicator.setImageResource(2130837646);

            animation = new ExpandablePanel$ExpandAnimation(this.panel, panel.contentHeight, panel.collapsedHeight);
        }
        else
        {
            if (panel.indicator == null) {
                panel.indicator = ((ImageView)panel.findViewById(this.panel.imageId));
            }
            // 展开状态的指示图标
            this.panel.indicator.setImageResource(2130837648);
            animation = new ExpandablePanel$ExpandAnimation(this.panel, this.panel.collapsedHeight, this.panel.contentHeight);
        }

        ((Animation)animation).setDuration(this.panel.animationDuration);
        this.panel.content.startAnimation((Animation)animation);
        // The flag flips as soon as the animation starts. The next tap therefore animates the
        // other way even if this animation is still running.
        this.panel.expanded = (!this.panel.expanded);
    }
}
