/*
 * Handles the swipe-to-refresh gesture for a GiftListFragment by resetting its page counter to 1,
 * so the following loadData call replaces the list instead of appending to it.
 */
package com.brivivan.android.pc.ui.market.gift;

class GiftListFragment$2
        implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    GiftListFragment$2(GiftListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadData();
    }

    final GiftListFragment fragment;
}
