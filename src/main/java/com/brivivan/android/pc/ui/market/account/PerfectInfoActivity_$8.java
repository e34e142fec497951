/*
 * Runnable holding the activity and a message. When run on the UI thread, it shows the message
 * through the superclass toast method.
 */
package com.brivivan.android.pc.ui.market.account;

class PerfectInfoActivity_$8
  implements Runnable
{
  final PerfectInfoActivity_ activity;
  final String message;

  PerfectInfoActivity_$8(PerfectInfoActivity_ activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run()
  {
    PerfectInfoActivity_.callSuperShowToast(this.activity, this.message);
  }
}
