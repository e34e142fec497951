/*
 * Runnable that carries an integer error code to the main thread and hands it to the superclass
 * result-code handler.
 */
package com.brivivan.android.pc.ui.market.account;

class MailSafetyActivity_$7
  implements Runnable
{
  final MailSafetyActivity_ activity;
  final int errorCode;

  MailSafetyActivity_$7(MailSafetyActivity_ activity, int errorCode)
  {
    this.activity = activity;
    this.errorCode = errorCode;
  }

  @Override
  public void run()
  {
    MailSafetyActivity_.callSuperOnResultCode(this.activity, this.errorCode);
  }
}
