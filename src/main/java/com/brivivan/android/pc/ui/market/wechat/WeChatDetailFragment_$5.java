/*
 * Main-looper task posted by showPictures; when run, it passes the captured picture list through
 * access$2600 to the superclass showPictures on the main thread.
 */
package com.brivivan.android.pc.ui.market.wechat;

import com.brivivan.android.pc.storage.beans.PictureListData;

class WeChatDetailFragment_$5 implements Runnable {
    final WeChatDetailFragment_ fragment;
    final PictureListData data;

    WeChatDetailFragment_$5(WeChatDetailFragment_ fragment, PictureListData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        WeChatDetailFragment_.access$2600(this.fragment, this.data);
    }
}
