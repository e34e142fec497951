/*
 * Carries one GiftsResult to the UI thread and runs the base onGiftsResult there through
 * superOnGiftsResult, skipping the posting override.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.storage.beans.GiftsResult;

class GiftUserFragment_$2 implements Runnable {
    final GiftUserFragment_ fragment;
    final GiftsResult result;
    GiftUserFragment_$2(GiftUserFragment_ f, GiftsResult r) {fragment = f; result = r;}
    @Override
    public void run() {
        fragment.superOnGiftsResult(result);
    }
}
