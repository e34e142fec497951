/*
 * Redraws the pricing list whenever the observed content changes, by calling notifyDataSetChanged
 * on the fragment's adapter on the Handler's thread.
 */
package com.brivivan.android.pc.ui.market.pricing;

import android.database.ContentObserver;
import android.os.Handler;

class PricingFragment$DownloadChangeObserver extends ContentObserver
{
  final PricingFragment fragment;

  public PricingFragment$DownloadChangeObserver(PricingFragment fragment, Handler handler)
  {
    super(handler);
    this.fragment = fragment;
  }

  @Override
  public void onChange(boolean selfChange)
  {
    this.fragment.adapter.notifyDataSetChanged();
  }
}
