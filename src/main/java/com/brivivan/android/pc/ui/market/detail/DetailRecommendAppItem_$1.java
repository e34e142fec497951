/*
 * Forwards any click to the item's onItemClick, which tells the views apart by id; the item puts
 * this listener on its action button.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

class DetailRecommendAppItem_$1
        implements View.OnClickListener
{
    final DetailRecommendAppItem_ item;

    DetailRecommendAppItem_$1(DetailRecommendAppItem_ item_) {
        item = item_;
    }

    @Override
    public void onClick(View view) {
        item.onItemClick(view);
    }
}
