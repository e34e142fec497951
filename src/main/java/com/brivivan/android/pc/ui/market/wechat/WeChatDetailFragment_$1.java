/*
 * Click listener bound to the view held as wechatShareView; every click calls the fragment's
 * onWechatShareClick, ignoring the clicked view.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.View;

class WeChatDetailFragment_$1 implements View.OnClickListener {
    final WeChatDetailFragment_ fragment;

    WeChatDetailFragment_$1(WeChatDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onWechatShareClick();
    }
}
