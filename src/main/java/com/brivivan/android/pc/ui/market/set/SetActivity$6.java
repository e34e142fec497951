/*
 * OK handler for the install mode dialog. If a choice was recorded, it shows the chosen label from
 * a string array and saves auto-update as true only for index 0, so index 1 saves false. If
 * pendingMode is still -1, no row was tapped and nothing changes.
 */
package com.brivivan.android.pc.ui.market.set;

import android.content.DialogInterface;

class SetActivity$6
    implements DialogInterface.OnClickListener
{

    final SetActivity activity;

    SetActivity$6(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if (activity.pendingMode >= 0)
        {
            String s = activity.getResources().getStringArray(0x7f060007)[activity.pendingMode];
            activity.modeText.setText(s);
            boolean flag;
            if (activity.pendingMode == 0)
                flag = true;
            else
                flag = false;
            activity.prefs.isAutoUpdateField().put(flag);
            return;
        } else
        {
            activity.pendingMode = -1;
            return;
        }
    }
}
