/*
 * Linear layout that slides below its own bottom edge while an attached list scrolls down and
 * slides back while it scrolls up. attachToListView builds a scroll detector with a 4 pixel
 * threshold and installs it as the list's scroll listener. Every show and hide path goes through
 * updateVisibility, which records the target state, waits until the view has a height, and then
 * sets or animates the vertical translation.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class FloatingActionLayout extends LinearLayout {

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Pixels the first child's top must move within one scroll event before a direction is
     * reported.
     */
    private int scrollThreshold = 4;
    /**
     * Starts true, matching a translation of 0.
     */
    private boolean visible = true;

    public FloatingActionLayout(Context context) {
        super(context);
    }

    public FloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void show() {
        updateVisibility(true, true, false);
    }

    public final void hide() {
        updateVisibility(false, true, false);
    }

    private void showAnimated() {
        updateVisibility(true, true, false);
    }

    private void hideAnimated() {
        updateVisibility(false, true, false);
    }

    final void updateVisibility(final boolean visible, final boolean animate, final boolean force) {
        // Repeated requests for the current state do nothing unless forced.
        if (this.visible == visible && !force) {
            return;
        }
        // Recorded before any deferral, so a second request for the same state while waiting
        // returns early.
        this.visible = visible;
        final int height = getHeight();
        if (height == 0 && !force) {
            // Not laid out yet: retry once the view is about to be drawn
            final ViewTreeObserver vto = getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ViewTreeObserver currentVto = getViewTreeObserver();
                        if (currentVto.isAlive()) {
                            currentVto.removeOnPreDrawListener(this);
                        }
                        // Forcing skips both the same-state check and the zero-height check, so
                        // the retry cannot defer again.
                        updateVisibility(visible, animate, true);
                        return true;
                    }
                });
                return;
            }
        }
        // Hidden means moved below its own bottom edge, margin included
        final int translationY;
        if (visible) {
            translationY = 0;
        } else {
            // Height 120 and bottom margin 16 give 136, which moves the view fully past its
            // margin.
            translationY = height + getBottomMargin();
        }
        if (animate) {
            // Eased 200 ms slide; the non-animated path jumps straight to the value.
            animate().setInterpolator(interpolator).setDuration(200L).translationY(translationY);
        } else {
            setTranslationY(translationY);
        }
    }

    private int getBottomMargin() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only margin-aware layout params carry a bottom margin; others count as 0.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        return 0;
    }

    public void attachToListView(@NonNull AbsListView listView) {
        FloatingActionLayout$AbsListViewScrollDetectorImpl slideDetector = new FloatingActionLayout$AbsListViewScrollDetectorImpl(this);
        slideDetector.setScrollDirectionListener(null);
        slideDetector.clearScrollListener();
        slideDetector.setListView(listView);
        slideDetector.setScrollThreshold(scrollThreshold);
        // Replaces any scroll listener the list already had; no delegate is forwarded because it
        // was cleared.
        listView.setOnScrollListener(slideDetector);
    }

    private void attachToAbsListView(@NonNull AbsListView scrollView) {
        FloatingActionLayout$AbsListViewScrollDetectorImpl scrollDetector = new FloatingActionLayout$AbsListViewScrollDetectorImpl(this);
        scrollDetector.setScrollDirectionListener(null);
        scrollDetector.clearScrollListener();
        scrollDetector.setListView(scrollView);
        scrollDetector.setScrollThreshold(scrollThreshold);
        scrollView.setOnScrollListener(scrollDetector);
    }
}
