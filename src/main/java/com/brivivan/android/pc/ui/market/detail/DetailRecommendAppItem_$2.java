/*
 * Forwards a click to the item's onItemClick, which branches on the view id; the item puts this
 * listener on its container.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

class DetailRecommendAppItem_$2
        implements View.OnClickListener
{
    final DetailRecommendAppItem_ item;

    DetailRecommendAppItem_$2(DetailRecommendAppItem_ item_) {
        item = item_;
    }

    @Override
    public void onClick(View view) {
        item.onItemClick(view);
    }
}
