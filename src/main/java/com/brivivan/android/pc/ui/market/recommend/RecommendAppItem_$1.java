/*
 * Click listener for the action button that forwards to the item's onActionClick, which starts or
 * changes the download.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.view.View;

class RecommendAppItem_$1 implements View.OnClickListener {
    final RecommendAppItem_ item;

    RecommendAppItem_$1(RecommendAppItem_ r) {
        item = r;
    }

    @Override
    public void onClick(View view) {
        item.onActionClick(view);
    }
}
