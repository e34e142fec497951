/*
 * Scroll listener that FloatingActionLayout installs on a list. It hands each raw scroll callback
 * to an optional delegate before the base detector. On each detected direction it notifies an
 * optional direction listener and then slides the layout in or out.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.widget.AbsListView;

class FloatingActionLayout$AbsListViewScrollDetectorImpl extends AbsListViewScrollDetector {

    ScrollDirectionListener directionListener;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * The layout moved by the direction callbacks; set once in the constructor.
     */
    final FloatingActionLayout layout;

    FloatingActionLayout$AbsListViewScrollDetectorImpl(FloatingActionLayout layout) {
        this.layout = layout;
    }

    void setScrollDirectionListener(ScrollDirectionListener scrollListener) {
        directionListener = scrollListener;
    }

    public final void clearScrollListener() {
        this.scrollListener = null;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The delegate sees each event whether or not the base class then reports a direction.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public final void onScrollUp() {
        if (directionListener != null) {
            directionListener.onScrollUp();
        }
        // Scrolling up brings the layout back; scrolling down hides it below its bottom edge.
        layout.show();
    }

    @Override
    public final void onScrollDown() {
        if (directionListener != null) {
            directionListener.onScrollDown();
        }
        layout.hide();
    }
}
