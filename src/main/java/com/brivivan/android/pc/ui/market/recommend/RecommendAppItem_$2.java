/*
 * Click listener for the tile container that forwards to onActionClick, which opens the app's
 * detail screen.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.view.View;

class RecommendAppItem_$2 implements View.OnClickListener {
    final RecommendAppItem_ item;

    RecommendAppItem_$2(RecommendAppItem_ r) {
        item = r;
    }

    @Override
    public void onClick(View view) {
        item.onActionClick(view);
    }
}
