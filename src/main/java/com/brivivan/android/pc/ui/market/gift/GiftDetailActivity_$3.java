/*
 * Click handler for the claim button that only forwards to onClaimClicked on the activity it was
 * built with.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.view.View;

class GiftDetailActivity_$3 implements View.OnClickListener
{
  final GiftDetailActivity_ activity;

  GiftDetailActivity_$3(GiftDetailActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onClaimClicked();
  }
}
