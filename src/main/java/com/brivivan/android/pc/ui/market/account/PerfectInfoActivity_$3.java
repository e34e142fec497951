/*
 * Click listener holding the activity. Each click opens the activity's gender picker, whatever
 * view was tapped.
 */
package com.brivivan.android.pc.ui.market.account;

import android.view.View;

class PerfectInfoActivity_$3
  implements View.OnClickListener
{
  final PerfectInfoActivity_ activity;

  PerfectInfoActivity_$3(PerfectInfoActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showGenderPicker();
  }
}
