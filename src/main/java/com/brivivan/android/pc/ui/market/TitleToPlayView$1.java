/*
 * Click listener that opens the search screen from the title view's activity and replaces the
 * default transition.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.ui.market.search.SearchActivity_;

class TitleToPlayView$1 implements View.OnClickListener {
    final TitleToPlayView titleView;

    TitleToPlayView$1(TitleToPlayView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        this.titleView.activity.startActivity(new Intent(this.titleView.activity, SearchActivity_.class));
        // The two resource ids are passed as the enter and exit animations for this transition.
        this.titleView.activity.overridePendingTransition(2130968588, 2130968589);
    }
}
