/*
 * Callback that PullToRefreshListView invokes when it enters its refreshing state.
 */
package com.brivivan.android.pc.ui.base.loadmore;

public interface PullToRefreshListView$OnRefreshListener {
    public void onRefresh();
}
