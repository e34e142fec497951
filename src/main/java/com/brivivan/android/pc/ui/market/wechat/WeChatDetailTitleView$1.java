/*
 * Forwards a click on the title view's back layout to the listener stored by setOnClickListener,
 * doing nothing while none is set.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.View;

class WeChatDetailTitleView$1 implements View.OnClickListener {
    final WeChatDetailTitleView titleView;

    WeChatDetailTitleView$1(WeChatDetailTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        if (this.titleView.clickListener != null)
            this.titleView.clickListener.onClick(view);
    }
}
