/*
 * Forwards clicks on the row container to SearchSuggestItem_.onClick, which dispatches by view id.
 */
package com.brivivan.android.pc.ui.market.search;

import android.view.View;

class SearchSuggestItem_$1 implements View.OnClickListener {
    final SearchSuggestItem_ item;

    SearchSuggestItem_$1(SearchSuggestItem_ item) {
        this.item = item;
    }

    public void onClick(View view) {
        item.onClick(view);
    }
}
