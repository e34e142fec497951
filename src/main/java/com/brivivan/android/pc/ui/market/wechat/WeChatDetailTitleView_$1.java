/*
 * Click listener for the view bound as backView; every click runs the title view's onBackClicked,
 * finishing the hosting activity.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.View;

class WeChatDetailTitleView_$1 implements View.OnClickListener {
    final WeChatDetailTitleView_ titleView;

    WeChatDetailTitleView_$1(WeChatDetailTitleView_ titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        this.titleView.onBackClicked();
    }
}
