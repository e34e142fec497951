/*
 * Click listener that forwards each click on the view it is attached to into the activity's
 * submit.
 */
package com.brivivan.android.pc.ui.market.account;

import android.view.View;

class MailSafetyActivity_$2 implements View.OnClickListener
{
  final MailSafetyActivity_ activity;

  MailSafetyActivity_$2(MailSafetyActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.submit();
  }
}
