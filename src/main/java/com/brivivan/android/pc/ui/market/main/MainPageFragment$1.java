/*
 * Hooks the list's load-more callback: each onLoadMore logs and calls loadData, which requests the
 * page at the fragment's current pageIndex.
 */
package com.brivivan.android.pc.ui.market.main;

import com.sch.rfview.AnimRFRecyclerView;

class MainPageFragment$1 implements AnimRFRecyclerView.LoadDataListener {
    final MainPageFragment fragment;

    MainPageFragment$1(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        fragment.logger.debug("onLoadMore");
        fragment.loadData();
    }
}
