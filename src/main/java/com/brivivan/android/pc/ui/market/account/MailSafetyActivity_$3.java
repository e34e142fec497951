/*
 * Runnable posted to the main thread that runs the superclass code-send-delayed step for the
 * activity.
 */
package com.brivivan.android.pc.ui.market.account;

class MailSafetyActivity_$3
  implements Runnable
{
  final MailSafetyActivity_ activity;

  MailSafetyActivity_$3(MailSafetyActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    MailSafetyActivity_.callSuperOnCodeSendDelayed(this.activity);
  }
}
