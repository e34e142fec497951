/*
 * Item click handler for the count list: it unchecks the checked text view in each row index up to
 * the adapter count, checks the clicked row, and records its position as the selected index, which
 * SetActivity$ButtonOnClick saves when OK is pressed.
 */
package com.brivivan.android.pc.ui.market.set;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

class SetActivity$2
    implements AdapterView.OnItemClickListener
{

    final SetActivity activity;
    final ListView listView;

    SetActivity$2(SetActivity activity, ListView listview)
    {
        this.activity = activity;
        listView = listview;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        for (int j = 0; j < adapterview.getCount(); j++)
        {
            View rowView = listView.getChildAt(j);
            ((CheckedTextView)rowView.findViewById(0x7f0900e8)).setChecked(false);
        }

        ((CheckedTextView)view.findViewById(0x7f0900e8)).setChecked(true);
        activity.setSelectedIndex(position);
    }
}
