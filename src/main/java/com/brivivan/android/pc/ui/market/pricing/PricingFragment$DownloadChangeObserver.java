package com.brivivan.android.pc.ui.market.pricing;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Redraws the list on any change under the downloads content URI so row download states stay
 * current.
 */
class PricingFragment$DownloadChangeObserver extends ContentObserver
{
  final PricingFragment fragment;

  public PricingFragment$DownloadChangeObserver(PricingFragment paramPricingFragment, Handler paramHandler)
  {
    super(paramHandler);
    this.fragment = paramPricingFragment;
  }

  @Override
  public void onChange(boolean paramBoolean)
  {
    // Runs on the Handler's thread, which is the main thread because the Handler is created in
    // onResume.
    this.fragment.adapter.notifyDataSetChanged();
  }
}
