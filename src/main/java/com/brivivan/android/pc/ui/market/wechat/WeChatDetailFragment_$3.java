/*
 * Task posted by showEmotion to the main-looper handler; when run, it passes the captured emotion
 * through access$2500 to the superclass showEmotion.
 */
package com.brivivan.android.pc.ui.market.wechat;

import com.brivivan.android.pc.storage.beans.Emotion;

class WeChatDetailFragment_$3 implements Runnable {
    final WeChatDetailFragment_ fragment;
    final Emotion emotion;

    WeChatDetailFragment_$3(WeChatDetailFragment_ fragment, Emotion emotion) {
        this.fragment = fragment;
        this.emotion = emotion;
    }

    @Override
    public void run() {
        WeChatDetailFragment_.access$2500(this.fragment, this.emotion);
    }
}
