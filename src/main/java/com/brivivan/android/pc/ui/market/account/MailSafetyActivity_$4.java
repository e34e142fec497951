/*
 * Runnable that carries a SafetyResult to the main thread and passes it there to the superclass
 * result handler, bypassing the reposting override.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.storage.beans.SafetyResult;

class MailSafetyActivity_$4
  implements Runnable
{
  final MailSafetyActivity_ activity;
  final SafetyResult result;

  MailSafetyActivity_$4(MailSafetyActivity_ activity, SafetyResult result)
  {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public void run()
  {
    MailSafetyActivity_.callSuperOnSafetyResult(this.activity, this.result);
  }
}
