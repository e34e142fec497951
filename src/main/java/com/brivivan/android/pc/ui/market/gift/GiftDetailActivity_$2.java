package com.brivivan.android.pc.ui.market.gift;

import android.text.TextUtils;
import android.view.View;

import com.brivivan.android.pc.utils.ShowActivityUtil;

/**
 * Opens the app detail screen for the gift. It needs a loaded gift with a non-empty appid and
 * appName, otherwise the tap does nothing.
 */
class GiftDetailActivity_$2 implements View.OnClickListener
{
  final GiftDetailActivity_ activity;

  GiftDetailActivity_$2(GiftDetailActivity_ paramGiftDetailActivity_)
  {
    this.activity = paramGiftDetailActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    GiftDetailActivity localGiftDetailActivity = this.activity;
    try
    {
      if ((localGiftDetailActivity.gift != null) && (!TextUtils.isEmpty(localGiftDetailActivity.gift.appid)) && (!TextUtils.isEmpty(localGiftDetailActivity.gift.appName)))
        ShowActivityUtil.showAppDetail(localGiftDetailActivity, localGiftDetailActivity.appIcon, localGiftDetailActivity.gift.appid, localGiftDetailActivity.gift.appName, 0, "m/gift/", localGiftDetailActivity.gift.appicon);
    }
    catch (Exception localException)
    {
      // Any failure while opening the screen becomes a toast instead of a crash.
      localException.printStackTrace();
      localGiftDetailActivity.showToast(localGiftDetailActivity.getResources().getString(com.brivivan.android.pc.R.string.gift_open_app_failed));
    }
  }
}
