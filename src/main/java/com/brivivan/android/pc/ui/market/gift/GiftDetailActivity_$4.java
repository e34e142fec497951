/*
 * Runnable posted by showGift so that the base showGift, which updates views, runs on the UI
 * thread.
 */
package com.brivivan.android.pc.ui.market.gift;

class GiftDetailActivity_$4 implements Runnable
{
  final GiftDetailActivity_ activity;

  GiftDetailActivity_$4(GiftDetailActivity_ paramGiftDetailActivity_)
  {
    this.activity = paramGiftDetailActivity_;
  }

  @Override
  public void run()
  {
    GiftDetailActivity_.callSuperShowGift(this.activity);
  }
}
