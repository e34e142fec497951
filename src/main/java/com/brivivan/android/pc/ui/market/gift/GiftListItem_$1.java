/*
 * Handles taps on a gift row by starting GiftDetailActivity_ with the row's gift id, read at click
 * time, and applying the scale-in and fade-out transition on the hosting activity.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.view.View;

import com.brivivan.android.pc.R;

class GiftListItem_$1 implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        GiftDetailActivity_.intent(item.activity).extraId(item.gift.id).start();
        item.activity.overridePendingTransition(R.anim.scale_in, R.anim.fade_out);
    }

    GiftListItem_$1(GiftListItem_ giftListItem_) {
        super();
        this.item = giftListItem_;
    }

    final GiftListItem_ item;
}
