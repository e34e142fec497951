package com.brivivan.android.pc.ui.market.account;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the superclass registerUser.
 */
class PerfectInfoActivity_$9 extends BackgroundExecutor.Task
{
  final PerfectInfoActivity_ activity;

  PerfectInfoActivity_$9(PerfectInfoActivity_ paramPerfectInfoActivity_, String paramString1, String paramString2)
  {
    super(paramString1, 0L, paramString2);
    this.activity = paramPerfectInfoActivity_;
  }

  @Override
  public final void execute()
  {
    try
    {
      PerfectInfoActivity_.callSuperRegisterUser(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Failures are passed to the default uncaught handler so the worker thread does not drop
      // them.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
