package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.storage.beans.TbUserInfo;

/**
 * UI-thread task delivering the registration result to the superclass handler.
 */
class PerfectInfoActivity_$6
  implements Runnable
{
  final PerfectInfoActivity_ activity;
  final TbUserInfo info;

  PerfectInfoActivity_$6(PerfectInfoActivity_ paramPerfectInfoActivity_, TbUserInfo paramTbUserInfo)
  {
    this.activity = paramPerfectInfoActivity_;
    this.info = paramTbUserInfo;
  }

  @Override
  public void run()
  {
    PerfectInfoActivity_.callSuperOnRegisterResult(this.activity, this.info);
  }
}
