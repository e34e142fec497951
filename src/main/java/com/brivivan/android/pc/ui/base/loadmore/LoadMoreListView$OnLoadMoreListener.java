/*
 * Callback that LoadMoreListView invokes when scrolling reaches the list end.
 */
package com.brivivan.android.pc.ui.base.loadmore;

public interface LoadMoreListView$OnLoadMoreListener {
    public void onLoadMore();
}
