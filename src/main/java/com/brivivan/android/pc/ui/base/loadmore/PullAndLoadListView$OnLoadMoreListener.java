/*
 * Callback that PullAndLoadListView invokes when scrolling reaches the list end.
 */
package com.brivivan.android.pc.ui.base.loadmore;

public interface PullAndLoadListView$OnLoadMoreListener {
    public void onLoadMore();
}
