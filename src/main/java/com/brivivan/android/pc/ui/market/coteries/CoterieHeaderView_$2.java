/*
 * Click listener for the picture "more" label, forwarding to the header's onPicMoreClick.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.view.View;

class CoterieHeaderView_$2 implements View.OnClickListener {
    final CoterieHeaderView_ headerView;

    CoterieHeaderView_$2(CoterieHeaderView_ coterieHeaderView_) {
        this.headerView = coterieHeaderView_;
    }

    @Override
    public void onClick(View view) {
        this.headerView.onPicMoreClick();
    }
}
