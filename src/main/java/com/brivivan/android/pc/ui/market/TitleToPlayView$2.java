/*
 * Click listener that finishes the hosting activity and uses the same animation pair as the search
 * click.
 */
package com.brivivan.android.pc.ui.market;

import android.view.View;

class TitleToPlayView$2 implements View.OnClickListener {
    final TitleToPlayView titleView;

    TitleToPlayView$2(TitleToPlayView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        this.titleView.activity.finish();
        this.titleView.activity.overridePendingTransition(2130968588, 2130968589);
    }
}
