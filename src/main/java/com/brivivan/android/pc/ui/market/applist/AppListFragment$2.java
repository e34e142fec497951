/*
 * Pull-to-refresh handler: resets paging to page 1 and reloads, so onAppsLoaded replaces the list
 * instead of appending.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.support.v4.widget.SwipeRefreshLayout;

class AppListFragment$2
    implements SwipeRefreshLayout.OnRefreshListener
{

    final AppListFragment fragment;

    @Override
    public void onRefresh()
    {
        fragment.page = 1;
        fragment.loadData();
    }

    AppListFragment$2(AppListFragment applistfragment)
    {
        fragment = applistfragment;
    }
}
