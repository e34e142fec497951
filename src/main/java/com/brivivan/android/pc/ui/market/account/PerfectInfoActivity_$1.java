/*
 * Click listener that keeps the activity it was built with. On any click it asks that activity to
 * show the avatar choice, whatever view was tapped.
 */
package com.brivivan.android.pc.ui.market.account;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PerfectInfoActivity_$1
  implements View.OnClickListener
{
  final PerfectInfoActivity_ activity;

  PerfectInfoActivity_$1(PerfectInfoActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    PerfectInfoActivity_ activity = this.activity;
    // Shows the avatar choice (gallery or camera).
    activity.showAvatarChoice();
  }
}
