/*
 * Plain RecyclerView holder that only wraps a row view; the adapter reads the row back through
 * itemView.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AppListAdapter$ViewHolder extends RecyclerView.ViewHolder
{

    public AppListAdapter$ViewHolder(View view)
    {
        super(view);
    }
}
