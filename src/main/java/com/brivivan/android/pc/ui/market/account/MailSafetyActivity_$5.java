/*
 * Runnable that delivers a SafetyResult on the main thread to the superclass check-finished
 * handler, so the reposting override is not entered again.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.storage.beans.SafetyResult;

class MailSafetyActivity_$5
  implements Runnable
{
  final MailSafetyActivity_ activity;
  final SafetyResult result;

  MailSafetyActivity_$5(MailSafetyActivity_ activity, SafetyResult result)
  {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public void run()
  {
    MailSafetyActivity_.callSuperOnSafetyCheckFinished(this.activity, this.result);
  }
}
