/*
 * Shared handler for both count dialog buttons. OK shows the string at the selected index in
 * appCountText and saves selectedIndex plus one as the max count, so index 2 saves 3. Cancel
 * dismisses the dialog and resets selectedIndex from the saved count, which undoes taps in the
 * list.
 */
package com.brivivan.android.pc.ui.market.set;

import android.content.DialogInterface;

public class SetActivity$ButtonOnClick
    implements DialogInterface.OnClickListener
{

    final SetActivity activity;

    public SetActivity$ButtonOnClick(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if (i == -1)
        {
            String as[] = activity.getResources().getStringArray(0x7f060006);
            String s = as[activity.getSelectedIndex()];
            activity.appCountText.setText((new StringBuilder()).append(activity.getResources().getString(0x7f0c0155)).append("(").append(s).append(")").toString());
            activity.prefs.maxCountField().put(1 + activity.getSelectedIndex());
        } else
        if (i == -2)
        {
            dialoginterface.dismiss();
            activity.setSelectedIndex(activity.prefs.maxCountField().get() - 1);
            return;
        }
    }
}
