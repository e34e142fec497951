/*
 * On a swipe refresh, resets the page to 1 before loading, so the result replaces the list instead
 * of being appended.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.support.v4.widget.SwipeRefreshLayout;

 class GiftUserFragment$2 implements SwipeRefreshLayout.OnRefreshListener {
    final GiftUserFragment fragment;
    GiftUserFragment$2(GiftUserFragment f) {fragment = f;}
    @Override
    public void onRefresh() {
        fragment.page = GiftUserFragment.FIRST_PAGE;
        fragment.loadData();
    }
};
