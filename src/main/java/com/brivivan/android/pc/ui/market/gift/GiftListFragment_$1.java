/*
 * Carries a GiftsResult to the UI thread: GiftListFragment_ posts it through UiThreadExecutor, and
 * run hands the result captured at post time to the parent showGifts.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.storage.beans.GiftsResult;

class GiftListFragment_$1 implements Runnable {

    GiftListFragment_$1(GiftListFragment_ fragment, GiftsResult result) {
        super();
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.superShowGifts(result);
    }

    final GiftListFragment_ fragment;
    final GiftsResult result;
}
