package com.brivivan.android.pc.ui.market.account;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PerfectInfoActivity_$1
  implements View.OnClickListener
{
  final PerfectInfoActivity_ activity;

  PerfectInfoActivity_$1(PerfectInfoActivity_ paramPerfectInfoActivity_)
  {
    this.activity = paramPerfectInfoActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    PerfectInfoActivity_ localActivity = this.activity;
    // Shows the avatar choice (gallery or camera).
    localActivity.showAvatarChoice();
  }
}
