/*
 * Runnable posted by showToast. It keeps the message and passes it to the base showToast on the UI
 * thread, so any thread can ask for a toast.
 */
package com.brivivan.android.pc.ui.market.gift;

class GiftDetailActivity_$7 implements Runnable
{
  final GiftDetailActivity_ activity;
  final String message;

  GiftDetailActivity_$7(GiftDetailActivity_ activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run()
  {
    GiftDetailActivity_.callSuperShowToast(this.activity, this.message);
  }
}
