/*
 * Wraps one AppListItemView row so RecyclerView can recycle it, with no state of its own.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.support.v7.widget.RecyclerView;

public class AppListAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public AppListAdapter$MyViewHolder(AppListItemView itemView) {
        super(itemView);
    }
}
