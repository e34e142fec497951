/*
 * Feeds AppListActivity's pager from its tabs list: the page count, the titles and each page's
 * fragment all read activity.tabs. The tabs must therefore be filled before this adapter is set
 * and stay unchanged while it is in use.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One AppListFragment_ per tab of AppListActivity, listing the apps of that tab's category name.
 */
class AppListActivity$PagerAdapter extends FragmentStatePagerAdapter
{
    final AppListActivity activity;

    AppListActivity$PagerAdapter(AppListActivity activity, FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return activity.tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return activity.tabs.get(position);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Each page gets its own list fragment, with the tab's name as its category.
        return AppListFragment_.builder().setCategory(activity.tabs.get(position)).build();
    }
}
