/*
 * Load listener for the recycler view. Reaching the list end logs and fetches the next page
 * through loadData. Its refresh callback does nothing, because the fragment turns the recycler's
 * own refresh off and uses SwipeRefreshLayout instead.
 */
package com.brivivan.android.pc.ui.market.recommend;

import com.sch.rfview.AnimRFRecyclerView;

class RecommendFragment$1 implements AnimRFRecyclerView.LoadDataListener {
    final RecommendFragment fragment;

    RecommendFragment$1(RecommendFragment recommendFragment) {
        fragment = recommendFragment;
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onLoadMore() {
        fragment.logger.debug("onLoadMore");
        fragment.loadData();
    }
}
