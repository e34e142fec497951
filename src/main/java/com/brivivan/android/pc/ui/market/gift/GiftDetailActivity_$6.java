/*
 * Runnable posted by showClaimedCode. It keeps the claim given at posting time and hands it to the
 * base showClaimedCode on the UI thread.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.storage.beans.GiftClaim;

class GiftDetailActivity_$6 implements Runnable
{
  final GiftDetailActivity_ activity;
  final GiftClaim claim;

  GiftDetailActivity_$6(GiftDetailActivity_ activity, GiftClaim claim)
  {
    this.activity = activity;
    this.claim = claim;
  }

  @Override
  public void run()
  {
    GiftDetailActivity_.callSuperShowClaimedCode(this.activity, this.claim);
  }
}
