package com.brivivan.android.pc.ui.market.account;

import android.view.View;

class PerfectInfoActivity_$4
  implements View.OnClickListener
{
  final PerfectInfoActivity_ activity;

  PerfectInfoActivity_$4(PerfectInfoActivity_ paramPerfectInfoActivity_)
  {
    this.activity = paramPerfectInfoActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    // Avatar row taps call showSignatureInput, as wired here.
    this.activity.showSignatureInput();
  }
}
