/*
 * A LinearLayout row showing one Gift: its icon through the shared ImageLoader, its title, a
 * remaining/total count and its content text. Tapping the row opens the gift's detail screen. The
 * @ViewById fields are filled when GiftListItem_ inflates the layout, while activity, imageLoader,
 * the loading listener and the display options are plain public fields the caller must set before
 * a bind or a click runs.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;
import com.brivivan.android.pc.ui.market.gift.GiftDetailActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(2130903077)
public class GiftListItem extends LinearLayout
{

  @ViewById
  public TextView countView;

  @ViewById
  public TextView titleView;

  @ViewById
  public ImageView icon;

  @ViewById
  public TextView contentView;

  public GiftActivity activity;

  public UserStorage userStorage;

  public ImageLoader imageLoader;

  public SimpleImageLoadingListener imageLoadingListener;

  public DisplayImageOptions displayImageOptions;
  public Gift gift;
  public static Logger logger = Logger.getLogger("GiftListItem");

  public GiftListItem(Context paramContext)
  {
    super(paramContext);
  }

  public GiftListItem(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  private void bind(Gift paramGift)
  {
    this.gift = paramGift;
    ImageLoader localImageLoader = this.imageLoader;
    String str = null;
    if (paramGift.appicon != null)
      str = paramGift.appicon;
    localImageLoader.displayImage(str, this.icon, this.displayImageOptions, this.imageLoadingListener);
    this.titleView.setText(paramGift.title);
    TextView localTextView = this.countView;
    // Label text followed by the remaining and total counts; for example, remainCount 3 and
    // allcount 10 give the label then "3/10".
    localTextView.setText(getResources().getString(2131493045) + paramGift.remainCount + "/" + paramGift.allcount);
    this.contentView.setText(paramGift.content);
  }

  @Click
  private void onItemClick()
  {
    // Uses the gift last stored in this row, so gift and activity must both be set before the user
    // taps.
    GiftDetailActivity_.intent(this.activity).giftId(this.gift.id).start();
    // Replaces the default window animation with the app's own enter and exit animations; it must
    // follow start() to apply to that launch.
    this.activity.overridePendingTransition(2130968578, 2130968579);
  }
}
