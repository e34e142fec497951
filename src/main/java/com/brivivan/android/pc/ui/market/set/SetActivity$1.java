/*
 * Runnable posted 300 ms after the count dialog is built, once its list rows exist: it checks the
 * row at the saved max count minus one, so a stored count of 3 checks child 2.
 */
package com.brivivan.android.pc.ui.market.set;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

class SetActivity$1
    implements Runnable
{

    final SetActivity activity;
    final ListView listView;

    SetActivity$1(SetActivity activity, ListView listview)
    {
        this.activity = activity;
        listView = listview;
    }

    @Override
    public void run()
    {
        View view = listView.getChildAt(activity.prefs.maxCountField().get() - 1);
        ((CheckedTextView)view.findViewById(0x7f0900e8)).setChecked(true);
    }
}
