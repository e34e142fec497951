/*
 * Background task holding the activity. Its execute runs the superclass user registration on the
 * executor thread instead of posting it again.
 */
package com.brivivan.android.pc.ui.market.account;

import org.androidannotations.api.BackgroundExecutor;

class PerfectInfoActivity_$9 extends BackgroundExecutor.Task
{
  final PerfectInfoActivity_ activity;

  PerfectInfoActivity_$9(PerfectInfoActivity_ activity, String id, String serial)
  {
    super(id, 0L, serial);
    this.activity = activity;
  }

  @Override
  public final void execute()
  {
    try
    {
      PerfectInfoActivity_.callSuperRegisterUser(this.activity);
      return;
    }
    catch (Throwable e)
    {
      // Any failure is passed to the default uncaught handler, so it surfaces as a crash rather
      // than being dropped on the executor thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
