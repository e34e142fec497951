/*
 * Click listener that forwards each click on the view it is attached to into the activity's
 * sendCode.
 */
package com.brivivan.android.pc.ui.market.account;

import android.view.View;

class MailSafetyActivity_$1 implements View.OnClickListener
{
  final MailSafetyActivity_ activity;

  MailSafetyActivity_$1(MailSafetyActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.sendCode();
  }
}
