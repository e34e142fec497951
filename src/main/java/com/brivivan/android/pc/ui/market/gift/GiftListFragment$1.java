/*
 * Forwards the recycler view's load-more request to a GiftListFragment, logging it and calling
 * loadData for the page held in the fragment; its own refresh hook does nothing.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.sch.rfview.AnimRFRecyclerView;

class GiftListFragment$1
        implements AnimRFRecyclerView.LoadDataListener {

    GiftListFragment$1(GiftListFragment fragment) {
       super();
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

    final GiftListFragment fragment;
}
