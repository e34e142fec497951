/*
 * Main-looper task posted by showToast; when run, it passes the captured text through access$2700
 * to the superclass showToast.
 */
package com.brivivan.android.pc.ui.market.wechat;

class WeChatDetailFragment_$4 implements Runnable {
    final WeChatDetailFragment_ fragment;
    final String text;

    WeChatDetailFragment_$4(WeChatDetailFragment_ fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        WeChatDetailFragment_.access$2700(this.fragment, this.text);
    }
}
