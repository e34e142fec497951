/*
 * Forwards clicks on the row layout to the owner's handleClick, which switches on the view id.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.view.View;

class AppListItemView_$1 implements View.OnClickListener {
    final AppListItemView_ owner;

    AppListItemView_$1(AppListItemView_ appListItemView_) {
        owner = appListItemView_;
    }

    public void onClick(View view) {
        owner.handleClick(view);
    }
}
