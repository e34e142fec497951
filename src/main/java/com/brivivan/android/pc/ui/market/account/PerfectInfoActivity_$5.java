/*
 * Click listener holding the activity. Each click calls the activity's submit, ignoring which view
 * was clicked.
 */
package com.brivivan.android.pc.ui.market.account;

import android.view.View;

class PerfectInfoActivity_$5
  implements View.OnClickListener
{
  final PerfectInfoActivity_ activity;

  PerfectInfoActivity_$5(PerfectInfoActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.submit();
  }
}
