/*
 * Turns list scroll callbacks into up or down events for subclasses. A change of first visible
 * position decides the direction at once; otherwise the first child's top must move more than the
 * threshold. The last position and child top persist between calls, and child tops are read only
 * from the list given to setListView.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.support.annotation.NonNull;
import android.widget.AbsListView;

abstract class AbsListViewScrollDetector implements AbsListView.OnScrollListener {
    private int lastChildTop;
    private int lastFirstVisible;
    private AbsListView listView;
    private int scrollThreshold;

    private boolean isSameFirstVisible(int firstVisibleItem) {
        return firstVisibleItem == this.lastFirstVisible;
    }

    /**
     * With no list set or no visible child this returns 0.
     */
    private int getChildTop() {
        if (listView == null || listView.getChildAt(0) == null) {
            return 0;
        } else {
            return listView.getChildAt(0).getTop();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount == 0) {
            return;
        }

        if (isSameFirstVisible(firstVisibleItem)) {
            // Same first item: only report a direction once its top moved past the threshold
            final int newChildTop = getChildTop();
            // E.g. threshold 4 and top going from 0 to -10: the difference is 10 and the top fell,
            // so onScrollDown runs; a move of 3 reports nothing but still updates the stored top.
            if (Math.abs(lastChildTop - newChildTop) > scrollThreshold) {
                if (lastChildTop > newChildTop) {
                    onScrollDown();
                } else {
                    onScrollUp();
                }
            }
            lastChildTop = newChildTop;
        } else {
            if (firstVisibleItem > lastFirstVisible) {
                onScrollDown();
            } else {
                onScrollUp();
            }
            lastChildTop = getChildTop();
            lastFirstVisible = firstVisibleItem;
        }
    }

    public final void setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
    }

    public final void setListView(@NonNull AbsListView listView) {
        this.listView = listView;
    }

    abstract void onScrollDown();

    abstract void onScrollUp();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
