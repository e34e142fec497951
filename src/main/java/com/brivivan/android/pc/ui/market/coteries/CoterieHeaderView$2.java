/*
 * Click listener that opens the detail screen for one picture item, passing its ID, its title and
 * type 3.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.view.View;

import com.brivivan.android.pc.storage.beans.CoteriePicItem;
import com.brivivan.android.pc.ui.market.board.CoterieBoardDetailActivity_;

class CoterieHeaderView$2 implements View.OnClickListener {
    final CoterieHeaderView headerView;
    final CoteriePicItem item;

    CoterieHeaderView$2(CoterieHeaderView coterieHeaderView, CoteriePicItem coteriePicItem) {
        this.headerView = coterieHeaderView;
        this.item = coteriePicItem;
    }

    @Override
    public void onClick(View view) {
        // Needs the header's activity to be set by attachActivity. Type 3 matches the type used
        // for the picture "more" list.
        CoterieBoardDetailActivity_.intent(this.headerView.activity).withId(this.item.Id).withTitle(this.item.Title).withType(3).start();
    }
}
