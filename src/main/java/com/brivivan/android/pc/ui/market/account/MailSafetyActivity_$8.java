/*
 * Runnable that carries a message string to the main thread and passes it there to the superclass
 * showMessage.
 */
package com.brivivan.android.pc.ui.market.account;

class MailSafetyActivity_$8
  implements Runnable
{
  final MailSafetyActivity_ activity;
  final String message;

  MailSafetyActivity_$8(MailSafetyActivity_ activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run()
  {
    MailSafetyActivity_.callSuperShowMessage(this.activity, this.message);
  }
}
