/*
 * Callback that LoadMoreGridView calls once per loading cycle to request more items.
 */
package com.brivivan.android.pc.ui.base.widget;

public interface LoadMoreGridView$OnLoadMoreListener {
    public abstract void onLoadMore();
}
