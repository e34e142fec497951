/*
 * Background task queued by loadGift, with an empty id, an empty serial and no delay. It runs the
 * base loadGift off the UI thread.
 */
package com.brivivan.android.pc.ui.market.gift;

import org.androidannotations.api.BackgroundExecutor;

class GiftDetailActivity_$8 extends BackgroundExecutor.Task
{
  final GiftDetailActivity_ activity;

  GiftDetailActivity_$8(GiftDetailActivity_ activity, String id, String serial)
  {
    super(id, 0L, serial);
    this.activity = activity;
  }

  @Override
  public final void execute()
  {
    try
    {
      GiftDetailActivity_.callSuperLoadGift(this.activity);
      return;
    }
    catch (Throwable e)
    {
      // Any throwable from the load is passed to the default uncaught-exception handler of the
      // thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
