package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.brivivan.android.pc.storage.beans.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows each Gift as a GiftListItem. The list is exposed publicly and may be
 * replaced.
 */
public class GiftListAdapter extends RecyclerView.Adapter
{
  public List<Gift> items = new ArrayList<>();
  private Context context;

  public GiftListAdapter(Context paramContext)
  {
    this.context = paramContext;
  }

  private GiftListAdapter$ViewHolder createViewHolder()
  {
    return new GiftListAdapter$ViewHolder(GiftListItem_.build(this.context));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    return new GiftListAdapter$ViewHolder(GiftListItem_.build(this.context));
  }

  private void bindViewHolder(GiftListAdapter$ViewHolder paramViewHolder, int paramInt)
  {
    Gift localGift = this.items.get(paramInt);
    if (localGift != null)
    {
      GiftListItem localGiftListItem = (GiftListItem)paramViewHolder.itemView;
      localGiftListItem.gift = localGift;
      if (!TextUtils.isEmpty(localGift.appicon))
        localGiftListItem.imageView.setImageURI(Uri.parse(localGift.appicon));
      localGiftListItem.titleView.setText(localGift.title);
      // Produces a label prefix followed by remaining/total, for example 3 of 10 shows "...3/10".
      localGiftListItem.countView.setText(localGiftListItem.getResources().getString(R.string.gift_left_count) + localGift.remainCount + "/" + localGift.allcount);
      localGiftListItem.contentView.setText(localGift.content);
    }
  }

  @Override
  public int getItemCount()
  {
    // items can become null through setItems(null), so a null list counts as zero rows.
    return this.items == null ? 0 : this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    GiftListAdapter$ViewHolder localViewHolder = (GiftListAdapter$ViewHolder)paramViewHolder;
    // A null entry leaves the recycled view showing the previous gift's data.
    Gift localGift = this.items.get(paramInt);
    if (localGift != null)
    {
      GiftListItem localGiftListItem = (GiftListItem)localViewHolder.itemView;
      localGiftListItem.gift = localGift;
      // An empty icon keeps whatever image the recycled view last had.
      if (!TextUtils.isEmpty(localGift.appicon))
        localGiftListItem.imageView.setImageURI(Uri.parse(localGift.appicon));
      localGiftListItem.titleView.setText(localGift.title);
      localGiftListItem.countView.setText(localGiftListItem.getResources().getString(R.string.gift_left_count) + localGift.remainCount + "/" + localGift.allcount);
      localGiftListItem.contentView.setText(localGift.content);
    }
  }

  /**
   * The old list is cleared before it is replaced. A caller that still holds that list sees it
   * emptied.
   */
  private void setItems(List<Gift> paramList)
  {
    if (this.items != null)
      this.items.clear();
    this.items = paramList;
  }

  /**
   * A null argument throws from addAll.
   */
  private void addItems(List<Gift> paramList)
  {
    if (this.items == null)
      this.items = new ArrayList<>();
    this.items.addAll(paramList);
  }

  private List<Gift> getItems()
  {
    return this.items;
  }

  private void clearItems()
  {
    if (this.items != null)
      this.items.clear();
  }
}
