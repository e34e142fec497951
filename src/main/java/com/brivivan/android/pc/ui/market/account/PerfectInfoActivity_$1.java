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
    // Builds and shows a dialog whose callback is a PerfectInfoActivity$1 bound to this activity.
    new MaterialDialog.Builder(localActivity).a(2131165455).e(2131492876).a(new PerfectInfoActivity$1(localActivity)).g();
  }
}
