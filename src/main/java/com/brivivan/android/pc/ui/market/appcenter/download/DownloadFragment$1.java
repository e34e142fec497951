/*
 * Group-click listener that setupViews installs on the download list; it keeps a reference to the
 * owning fragment but handles every group click without using it.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.view.View;
import android.widget.ExpandableListView;

class DownloadFragment$1
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    final DownloadFragment fragment;

    // groups stay expanded, so group clicks are swallowed
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        return true;
    }

    DownloadFragment$1(DownloadFragment fragment)
    {
        this.fragment = fragment;
    }
}
