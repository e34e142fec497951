/*
 * Holds one GiftUserItem row so the adapter can bind gift data to its views.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.support.v7.widget.RecyclerView;

public class GiftUserAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public GiftUserAdapter$MyViewHolder(GiftUserItem itemView) {
        super(itemView);
    }
}
