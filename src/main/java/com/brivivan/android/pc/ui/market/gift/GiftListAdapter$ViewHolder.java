/*
 * Holder for one gift row that keeps only the item view, which the adapter casts to GiftListItem
 * when binding.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GiftListAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  public GiftListAdapter$ViewHolder(View itemView)
  {
    super(itemView);
  }
}
