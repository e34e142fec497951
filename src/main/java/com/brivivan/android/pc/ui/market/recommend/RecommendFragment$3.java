/*
 * Swipe-to-refresh listener that sets the fragment back to page 1 and reloads, so onDataLoaded
 * replaces the list rather than appending to it.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.support.v4.widget.SwipeRefreshLayout;

class RecommendFragment$3 implements SwipeRefreshLayout.OnRefreshListener {
    final RecommendFragment fragment;

    RecommendFragment$3(RecommendFragment recommendFragment) {
        fragment = recommendFragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadData();
    }
}
