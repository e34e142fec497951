/*
 * Records the tapped row of the install mode list in pendingMode; SetActivity$6 applies it only
 * when OK is pressed.
 */
package com.brivivan.android.pc.ui.market.set;

import android.content.DialogInterface;

class SetActivity$5
    implements DialogInterface.OnClickListener
{

    final SetActivity activity;

    SetActivity$5(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.pendingMode = i;
    }
}
