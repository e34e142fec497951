/*
 * Click listener that opens the detail screen for one topic item, passing its title, its ID and
 * type 2.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.view.View;

import com.brivivan.android.pc.storage.beans.CoterieTopicItem;
import com.brivivan.android.pc.ui.market.board.CoterieBoardDetailActivity_;

class CoterieHeaderView$1 implements View.OnClickListener {
    final CoterieHeaderView headerView;
    final CoterieTopicItem item;

    CoterieHeaderView$1(CoterieHeaderView coterieHeaderView, CoterieTopicItem coterieTopicItem) {
        this.headerView = coterieHeaderView;
        this.item = coterieTopicItem;
    }

    @Override
    public void onClick(View view) {
        // Uses the header view's activity field, so the header must have had attachActivity called
        // before this click. Type 2 matches the type used for the topic "more" list.
        CoterieBoardDetailActivity_.intent(this.headerView.activity).withTitle(this.item.Title).withId(this.item.Id).withType(2).start();
    }
}
