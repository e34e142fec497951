/*
 * Bare RecyclerView holder around one row view; the adapter reaches the row through itemView and
 * casts it.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class UninstallAdapter$MyHolder extends RecyclerView.ViewHolder {

    public UninstallAdapter$MyHolder(View itemView) {
        super(itemView);
    }
}
