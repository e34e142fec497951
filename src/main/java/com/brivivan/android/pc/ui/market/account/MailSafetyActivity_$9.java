/*
 * Background task that hands an email to the superclass request step, so the request runs on the
 * executor's thread rather than the caller's.
 */
package com.brivivan.android.pc.ui.market.account;

import org.androidannotations.api.BackgroundExecutor;

class MailSafetyActivity_$9 extends BackgroundExecutor.Task
{
  final MailSafetyActivity_ activity;
  final String email;

  MailSafetyActivity_$9(MailSafetyActivity_ activity, String id, String serial, String email)
  {
    // A zero delay makes the task eligible to run as soon as the executor reaches it.
    super(id, 0L, serial);
    this.activity = activity;
    this.email = email;
  }

  @Override
  public final void execute()
  {
    try
    {
      MailSafetyActivity_.callSuperRequestInBackground(this.activity, this.email);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
