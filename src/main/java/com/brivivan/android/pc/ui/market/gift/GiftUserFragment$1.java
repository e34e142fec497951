/*
 * Passes the recycler view's load-more callback to loadData, which requests whatever page the last
 * non-empty result left set.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.sch.rfview.AnimRFRecyclerView;

class GiftUserFragment$1 implements AnimRFRecyclerView.LoadDataListener {
    final GiftUserFragment fragment;
    GiftUserFragment$1(GiftUserFragment f) {fragment = f;}
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        fragment.logger.debug("onLoadMore");
        fragment.loadData();
    }
}
