/*
 * Click handler for the app row. It opens the detail page of the app the gift belongs to, passing
 * the icon view, app id, name, icon URL, a zero and the "m/gift/" tag, and reports any exception
 * as a toast.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.text.TextUtils;
import android.view.View;

import com.brivivan.android.pc.utils.ShowActivityUtil;

class GiftDetailActivity_$2 implements View.OnClickListener
{
  final GiftDetailActivity_ activity;

  GiftDetailActivity_$2(GiftDetailActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    GiftDetailActivity activity = this.activity;
    try
    {
      // Nothing happens until the gift has loaded with both appid and appName set.
      if ((activity.gift != null) && (!TextUtils.isEmpty(activity.gift.appid)) && (!TextUtils.isEmpty(activity.gift.appName)))
        ShowActivityUtil.showAppDetail(activity, activity.appIcon, activity.gift.appid, activity.gift.appName, 0, "m/gift/", activity.gift.appicon);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      activity.showToast(activity.getResources().getString(com.brivivan.android.pc.R.string.gift_open_app_failed));
    }
  }
}
