/*
 * Background task that carries an email, a code and one more string into the superclass submit
 * step that takes the extra value, so it runs on the executor's thread.
 */
package com.brivivan.android.pc.ui.market.account;

import org.androidannotations.api.BackgroundExecutor;

class MailSafetyActivity_$11 extends BackgroundExecutor.Task
{
  final MailSafetyActivity_ activity;
  final String email;
  final String code;
  final String extra;

  MailSafetyActivity_$11(MailSafetyActivity_ activity, String id, String serial, String email, String code, String extra)
  {
    super(id, 0L, serial);
    this.activity = activity;
    this.email = email;
    this.code = code;
    this.extra = extra;
  }

  @Override
  public final void execute()
  {
    try
    {
      MailSafetyActivity_.callSuperSubmitWithExtraInBackground(this.activity, this.email, this.code, this.extra);
      return;
    }
    catch (Throwable e)
    {
      // Failures go to the thread's default uncaught-exception handler rather than being thrown
      // out of execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
