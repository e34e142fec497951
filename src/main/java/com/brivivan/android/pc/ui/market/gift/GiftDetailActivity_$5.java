/*
 * Runnable posted by postGiftEvent so that the base postGiftEvent runs on the UI thread instead of
 * on the calling thread.
 */
package com.brivivan.android.pc.ui.market.gift;

class GiftDetailActivity_$5 implements Runnable
{
  final GiftDetailActivity_ activity;

  GiftDetailActivity_$5(GiftDetailActivity_ paramGiftDetailActivity_)
  {
    this.activity = paramGiftDetailActivity_;
  }

  @Override
  public void run()
  {
    GiftDetailActivity_.callSuperPostGiftEvent(this.activity);
  }
}
