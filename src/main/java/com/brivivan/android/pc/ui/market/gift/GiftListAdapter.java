/*
 * RecyclerView adapter that shows gifts, with each row a GiftListItem built by
 * GiftListItem_.build. Binding stores the gift on the row and fills in its icon, title, remaining
 * count and content. The public items list is read directly for the count and for binding.
 */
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

public class GiftListAdapter extends RecyclerView.Adapter
{
  public List<Gift> items = new ArrayList<>();
  private Context context;

  public GiftListAdapter(Context context)
  {
    this.context = context;
  }

  private GiftListAdapter$ViewHolder createViewHolder()
  {
    return new GiftListAdapter$ViewHolder(GiftListItem_.build(this.context));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new GiftListAdapter$ViewHolder(GiftListItem_.build(this.context));
  }

  /**
   * Does the same binding as onBindViewHolder, for an already typed holder.
   */
  private void bindViewHolder(GiftListAdapter$ViewHolder holder, int position)
  {
    Gift gift = this.items.get(position);
    if (gift != null)
    {
      GiftListItem item = (GiftListItem)holder.itemView;
      item.gift = gift;
      if (!TextUtils.isEmpty(gift.appicon))
        item.imageView.setImageURI(Uri.parse(gift.appicon));
      item.titleView.setText(gift.title);
      item.countView.setText(item.getResources().getString(R.string.gift_left_count) + gift.remainCount + "/" + gift.allcount);
      item.contentView.setText(gift.content);
    }
  }

  @Override
  public int getItemCount()
  {
    // A null list counts as zero rows.
    return this.items == null ? 0 : this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    GiftListAdapter$ViewHolder giftHolder = (GiftListAdapter$ViewHolder)holder;
    Gift gift = this.items.get(position);
    // A null entry is skipped, and the row keeps whatever it showed before.
    if (gift != null)
    {
      GiftListItem item = (GiftListItem)giftHolder.itemView;
      item.gift = gift;
      // The image is set only when appicon is non-empty; otherwise the view keeps its current
      // image.
      if (!TextUtils.isEmpty(gift.appicon))
        item.imageView.setImageURI(Uri.parse(gift.appicon));
      item.titleView.setText(gift.title);
      // The count text is the localized prefix followed by remaining/total: with remainCount 3 and
      // allcount 10 it reads prefix then "3/10".
      item.countView.setText(item.getResources().getString(R.string.gift_left_count) + gift.remainCount + "/" + gift.allcount);
      item.contentView.setText(gift.content);
    }
  }

  /**
   * The old list is cleared before it is replaced, so passing in that same list leaves the adapter
   * empty.
   */
  private void setItems(List<Gift> items)
  {
    if (this.items != null)
      this.items.clear();
    this.items = items;
  }

  /**
   * Appends in place and creates the list if it is null; a null argument makes addAll throw.
   */
  private void addItems(List<Gift> gifts)
  {
    if (this.items == null)
      this.items = new ArrayList<>();
    this.items.addAll(gifts);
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
