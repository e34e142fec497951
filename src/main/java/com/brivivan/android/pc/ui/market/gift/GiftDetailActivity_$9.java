/*
 * Background task queued by claimGift, with an empty id, an empty serial and no delay. It runs the
 * base claimGift off the UI thread.
 */
package com.brivivan.android.pc.ui.market.gift;

import org.androidannotations.api.BackgroundExecutor;

class GiftDetailActivity_$9 extends BackgroundExecutor.Task
{
  final GiftDetailActivity_ activity;

  GiftDetailActivity_$9(GiftDetailActivity_ activity, String id, String serial)
  {
    super(id, 0L, serial);
    this.activity = activity;
  }

  @Override
  public final void execute()
  {
    try
    {
      GiftDetailActivity_.callSuperClaimGift(this.activity);
      return;
    }
    catch (Throwable e)
    {
      // Any throwable from the claim is passed to the default uncaught-exception handler of the
      // thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
