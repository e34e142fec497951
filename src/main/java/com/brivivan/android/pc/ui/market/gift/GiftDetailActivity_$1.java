/*
 * Click handler for the empty-state layout. If the network is down it shows a toast; otherwise it
 * calls loadGift, which the subclass runs on a background thread.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.text.TextUtils;
import android.view.View;

import com.brivivan.android.pc.base.NetWorkHelper;

class GiftDetailActivity_$1 implements View.OnClickListener
{
  final GiftDetailActivity_ activity;

  GiftDetailActivity_$1(GiftDetailActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    GiftDetailActivity activity = this.activity;
    if (!NetWorkHelper.isNetworkAvailable(activity.environment.context))
      activity.showToast(activity.getResources().getString(com.brivivan.android.pc.R.string.network_not_available));
    else if (!TextUtils.isEmpty(activity.giftId + ""))
      activity.loadGift();
  }
}
