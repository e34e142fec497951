/*
 * Handles a swipe-to-refresh by resetting to page 1 before loading, so the result replaces the
 * list instead of appending to it.
 */
package com.brivivan.android.pc.ui.market.main;

import android.support.v4.widget.SwipeRefreshLayout;

class MainPageFragment$2 implements SwipeRefreshLayout.OnRefreshListener {
    final MainPageFragment fragment;

    MainPageFragment$2(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.loadData();
    }
}
