/*
 * Carries a toast message to the UI thread, where run passes it to the parent showToast of the
 * GiftListFragment_ that posted it.
 */
package com.brivivan.android.pc.ui.market.gift;

class GiftListFragment_$2 implements Runnable {

    @Override
    public void run() {
        fragment.superShowToast(msg);
    }

    GiftListFragment_$2(GiftListFragment_ fragment, String msg) {
        super();
        this.fragment = fragment;
        this.msg = msg;
    }

    final GiftListFragment_ fragment;
    final String msg;
}
