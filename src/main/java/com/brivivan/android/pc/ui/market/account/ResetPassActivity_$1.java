/*
 * Click listener that ResetPassActivity_ attaches to submitButton, holding the activity that
 * created it.
 */
package com.brivivan.android.pc.ui.market.account;

import android.view.View;

class ResetPassActivity_$1
    implements View.OnClickListener
{

    final ResetPassActivity_ activity;

    ResetPassActivity_$1(ResetPassActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
    }
}
