/*
 * Load-more listener for the recycler view: reaching the end calls loadData, which requests the
 * page onAppsLoaded last advanced to; refresh here does nothing.
 */
package com.brivivan.android.pc.ui.market.applist;

import com.sch.rfview.AnimRFRecyclerView;

class AppListFragment$1
    implements AnimRFRecyclerView.LoadDataListener
{

    final AppListFragment fragment;

    @Override
    public void onLoadMore()
    {
        AppListFragment.logger.debug("onLoadMore");
        fragment.loadData();
    }

    @Override
    public void onRefresh()
    {
    }

    AppListFragment$1(AppListFragment applistfragment)
    {
        fragment = applistfragment;
    }
}
