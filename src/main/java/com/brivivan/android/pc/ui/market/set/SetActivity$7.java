/*
 * Cancel handler for the install mode dialog: it discards any tapped choice by setting pendingMode
 * back to -1, then dismisses the dialog.
 */
package com.brivivan.android.pc.ui.market.set;

import android.content.DialogInterface;

class SetActivity$7
    implements DialogInterface.OnClickListener
{

    final SetActivity activity;

    SetActivity$7(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.pendingMode = -1;
        dialoginterface.dismiss();
    }
}
