/*
 * Click listener for the topic "more" label, forwarding to the header's onTopicMoreClick.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.view.View;

class CoterieHeaderView_$1 implements View.OnClickListener {
    final CoterieHeaderView_ headerView;

    CoterieHeaderView_$1(CoterieHeaderView_ coterieHeaderView_) {
        this.headerView = coterieHeaderView_;
    }

    @Override
    public void onClick(View view) {
        this.headerView.onTopicMoreClick();
    }
}
