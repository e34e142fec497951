/*
 * ListView adapter over the gifts held in the "my" GiftStorage. It presents one GiftUserItem row
 * per gift with its icon, title, a time line and, when present, the user's code with the code part
 * coloured. Rows are built lazily in getView and handed the injected activity and image settings;
 * a recycled row keeps the settings from when it was created. Positions index straight into
 * storage.gifts, so that list must not shrink between getCount and getView without a
 * notifyDataSetChanged.
 */
package com.brivivan.android.pc.ui.market.giftuser;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.GiftStorage;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class GiftUserAdapter extends BaseAdapter
{

  @Inject
  GiftActivity activity;

  @Inject
  @Named("my")
  GiftStorage giftStorage;

  @Inject
  ImageLoader imageLoader;

  @Inject
  SimpleImageLoadingListener imageLoadingListener;

  @Inject
  DisplayImageOptions displayImageOptions;
  /**
   * Holds only the last row returned and does not act as a cache.
   */
  GiftUserItem reusableItem;

  public GiftUserAdapter()
  {
  }

  public int getCount()
  {
    // Returns 0 before injection, or while the storage has no list, so the ListView shows nothing
    // instead of failing.
    if ((this.giftStorage != null) && (this.giftStorage.gifts != null))
      return this.giftStorage.gifts.size();
    return 0;
  }

  public Object getItem(int paramInt)
  {
    return getGift(paramInt);
  }

  private Gift getGift(int paramInt)
  {
    return (Gift)this.giftStorage.gifts.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    // The position doubles as the id, so an id changes whenever gifts are inserted or removed
    // before it.
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
    {
      // Created against the activity, and the loader, listener and options are copied in only
      // here; recycled rows keep the ones set when they were first made.
      reusableItem = GiftUserItem_.create(this.activity);
      reusableItem.activity = this.activity;
      reusableItem.imageLoader = this.imageLoader;
      reusableItem.imageLoadingListener = this.imageLoadingListener;
      reusableItem.displayImageOptions = this.displayImageOptions;
      paramView = reusableItem;
    }
    reusableItem = (GiftUserItem)paramView;
    Gift localGift = getGift(paramInt);
    GiftUserItem localItem = reusableItem;
    localItem.gift = localGift;
    localItem.imageLoader.displayImage(localGift.appicon != null ? localGift.appicon : null, localItem.icon, localItem.displayImageOptions, localItem.imageLoadingListener);
    localItem.titleView.setText(localGift.title);
    // Prefix text followed by takecodetime as it stands, with no formatting applied.
    localItem.timeView.setText(localItem.getResources().getString(2131493039) + localGift.takecodetime);
    // When mycode is empty, codeView is cleared, so a recycled row does not keep the previous
    // gift's code.
    if (!TextUtils.isEmpty(localItem.gift.mycode))
    {
      // For example, a three-character label and mycode "AB12" give a 7-character string, and the
      // span below covers indices 3 to 7, the code alone.
      String str = localItem.getResources().getString(2131493043) + localItem.gift.mycode;
      SpannableStringBuilder localBuilder = new SpannableStringBuilder(str);
      // colour the code that follows the three-character label red
      localBuilder.setSpan(new ForegroundColorSpan(-65536), 3, str.length(), 33);
      localItem.codeView.setText(localBuilder);
    }
    else
    {
      localItem.codeView.setText("");
    }
    return reusableItem;
  }
}
