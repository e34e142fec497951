/*
 * Forwards clicks on the action button to the owner's handleClick, which passes them to the
 * download action.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.view.View;

class AppListItemView_$2 implements View.OnClickListener {

    final AppListItemView_ owner;

    AppListItemView_$2(AppListItemView_ appitemview_) {
        owner = appitemview_;
    }

    public void onClick(View view) {
        owner.handleClick(view);
    }
}
