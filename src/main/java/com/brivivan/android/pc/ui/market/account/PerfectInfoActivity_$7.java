/*
 * Runnable that onRegisterResult's sibling finishWithSuccess posts to the UI thread. It runs the
 * superclass finishWithSuccess.
 */
package com.brivivan.android.pc.ui.market.account;

class PerfectInfoActivity_$7
  implements Runnable
{
  final PerfectInfoActivity_ activity;

  PerfectInfoActivity_$7(PerfectInfoActivity_ paramPerfectInfoActivity_)
  {
    this.activity = paramPerfectInfoActivity_;
  }

  @Override
  public void run()
  {
    PerfectInfoActivity_.callSuperFinishWithSuccess(this.activity);
  }
}
