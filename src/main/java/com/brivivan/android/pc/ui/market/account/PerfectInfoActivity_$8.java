package com.brivivan.android.pc.ui.market.account;

class PerfectInfoActivity_$8
  implements Runnable
{
  final PerfectInfoActivity_ activity;
  final String message;

  PerfectInfoActivity_$8(PerfectInfoActivity_ paramPerfectInfoActivity_, String paramString)
  {
    this.activity = paramPerfectInfoActivity_;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    // Shows the captured message through the superclass showToast on the UI thread.
    PerfectInfoActivity_.callSuperShowToast(this.activity, this.message);
  }
}
