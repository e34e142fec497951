/*
 * Background task that carries an email and a code to the superclass submit step, so that step
 * runs on the executor's thread rather than the caller's.
 */
package com.brivivan.android.pc.ui.market.account;

import org.androidannotations.api.BackgroundExecutor;

class MailSafetyActivity_$10 extends BackgroundExecutor.Task
{
  final MailSafetyActivity_ activity;
  final String email;
  final String code;

  MailSafetyActivity_$10(MailSafetyActivity_ activity, String id, String serial, String email, String code)
  {
    super(id, 0L, serial);
    this.activity = activity;
    this.email = email;
    this.code = code;
  }

  @Override
  public final void execute()
  {
    try
    {
      MailSafetyActivity_.callSuperSubmitInBackground(this.activity, this.email, this.code);
      return;
    }
    catch (Throwable e)
    {
      // A throwable from the work goes to the default uncaught-exception handler instead of
      // escaping execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
