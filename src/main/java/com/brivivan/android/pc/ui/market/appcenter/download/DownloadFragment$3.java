/*
 * Refresh task that refreshList posts to the UI thread: it switches between the list and the empty
 * view by whether any group exists, tells the adapter the data changed, and re-expands the groups.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.view.View;

class DownloadFragment$3
    implements Runnable
{

    final DownloadFragment fragment;

    public void run()
    {
        int i = 0;
        // There is nothing to refresh before the load task has created the adapter, or after the
        // view is gone.
        if (fragment.adapter == null || fragment.expandableList == null)
        {
            return;
        }
        if (fragment.completedGroup == null && fragment.activeGroup == null)
        {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.expandableList.setVisibility(View.GONE);
        } else
        {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.expandableList.setVisibility(View.VISIBLE);
        }
        fragment.adapter.notifyDataSetChanged();
        if (fragment.expandableList != null && fragment.adapter.getGroupCount() > 0)
        {
            // Every group is expanded again after the data change; with both active and completed
            // groups present, that means expandGroup(0) and then expandGroup(1).
            while (i < fragment.adapter.getGroupCount()) 
            {
                fragment.expandableList.expandGroup(i);
                i++;
            }
        }
    }

    DownloadFragment$3(DownloadFragment fragment)
    {
        this.fragment = fragment;
    }
}
