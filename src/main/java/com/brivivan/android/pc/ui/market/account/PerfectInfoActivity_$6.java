/*
 * Runnable that carries the activity and a registration result. onRegisterResult posts it to the
 * UI thread, and run hands the result to the superclass handler there.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.storage.beans.TbUserInfo;

class PerfectInfoActivity_$6
  implements Runnable
{
  final PerfectInfoActivity_ activity;
  final TbUserInfo info;

  PerfectInfoActivity_$6(PerfectInfoActivity_ activity, TbUserInfo info)
  {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void run()
  {
    PerfectInfoActivity_.callSuperOnRegisterResult(this.activity, this.info);
  }
}
