/*
 * Posted to the UI thread to show one message through the base showToast.
 */
package com.brivivan.android.pc.ui.market.gift;

class GiftUserFragment_$3 implements Runnable {

    final GiftUserFragment_ fragment;
    final String message;
    GiftUserFragment_$3(GiftUserFragment_ f, String m) {fragment = f; message = m;}
    @Override
    public void run() {
        fragment.superShowToast(message);
    }
}
