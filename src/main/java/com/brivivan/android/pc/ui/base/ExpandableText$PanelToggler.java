/*
 * Handles taps on the handle and on the content view of an ExpandableText. It swaps between the
 * short and full text, measures the new natural height, animates the content view between that
 * height and the collapsed height, then flips the expanded flag and tells the listener. It reads
 * and writes the panel's package-visible fields directly, so it relies on onFinishInflate having
 * already found the views.
 */
package com.brivivan.android.pc.ui.base;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ExpandableText$PanelToggler implements View.OnClickListener {
    final ExpandableText text;

    ExpandableText$PanelToggler(ExpandableText panel) {
        text = panel;
    }

    @Override
    public void onClick(View view) {
        // 只有这两种情况需要处理，一种是收起，一种是展开。
        // 如果设置隐藏展开按钮则直接返回（getVisibility）
        if (text.handleView.getVisibility() != View.GONE) {
            // An exact width spec with an unspecified height spec lets the text wrap at the view
            // width and report its natural height instead of one limited by the current bounds.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(text.contentView.getWidth(),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // 原来是展开的需要收起。
            Animation animation;
            // When collapsing, the measured height of the short text is the animation's start and
            // the collapsed height is its end.
            if (text.expanded) {
                // The icon is looked up again here if it was null at inflation. If iconId matches
                // no child, it stays null and no image is set.
                if (text.iconView == null) {
                    text.iconView = (ImageView) text.findViewById(text.iconId);
                }
                if (text.iconView != null) {
                    text.iconView.setImageResource(2130837640);
                }
                text.extraView.setVisibility(View.GONE);
                text.contentView.setText(text.getShortText());
                text.contentView.measure(widthSpec, heightSpec);
                text.contentHeight = text.contentView.getMeasuredHeight();
                text.logger.debug("Expanded mContentHeight:" + text.contentHeight);
                animation = new ExpandableText$ExpandAnimation(text, text.contentHeight,
                        text.collapsedHeight);
            } else {
                // When expanding, the extra view is shown and the animation runs from the
                // collapsed height up to the measured height of the full text.
                if (text.iconView == null) {
                    text.iconView = (ImageView) text.findViewById(text.iconId);
                }
                if (text.iconView != null) {
                    text.iconView.setImageResource(2130837642);
                }
                text.extraView.setVisibility(View.VISIBLE);
                text.contentView.setText(text.getFullText());
                text.contentView.measure(widthSpec, heightSpec);
                text.contentHeight = text.contentView.getMeasuredHeight();
                text.logger.debug("!Expanded mContentHeight:" + text.contentHeight);
                animation = new ExpandableText$ExpandAnimation(text, text.collapsedHeight,
                        text.contentHeight);
            }

            animation.setDuration(text.duration);

            text.contentView.startAnimation(animation);
            // The flag flips only after the animation has started, so the branch above used the
            // state from before this tap.
            text.expanded = !text.expanded;
            // The listener is optional and gets the state that holds after this tap.
            if (text.expandStateChangeListener != null) {
                text.expandStateChangeListener.onExpandStateChanged(text.expanded);
            }
        }
    }
}
