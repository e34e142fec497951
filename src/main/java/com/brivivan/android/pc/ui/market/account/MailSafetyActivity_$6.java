/*
 * Runnable that holds a SafetyResult and a message until it runs on the main thread, then passes
 * both to the superclass handler for a result with a message.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.storage.beans.SafetyResult;

class MailSafetyActivity_$6
  implements Runnable
{
  final MailSafetyActivity_ activity;
  final SafetyResult result;
  final String message;

  MailSafetyActivity_$6(MailSafetyActivity_ activity, SafetyResult result, String message)
  {
    this.activity = activity;
    this.result = result;
    this.message = message;
  }

  @Override
  public void run()
  {
    MailSafetyActivity_.callSuperOnSafetyResultMessage(this.activity, this.result, this.message);
  }
}
