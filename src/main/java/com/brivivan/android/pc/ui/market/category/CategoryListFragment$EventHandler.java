/*
 * Otto subscriber the fragment registers on its event bus. Package changes and finished downloads
 * redraw the list, and running downloads whose name contains "categories" record their id in the
 * fragment's pendingPositions for the download observer.
 */
package com.brivivan.android.pc.ui.market.category;

import android.text.TextUtils;

import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.squareup.otto.Subscribe;

public class CategoryListFragment$EventHandler
{

    final CategoryListFragment fragment;

    public CategoryListFragment$EventHandler(CategoryListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Subscribe
    public void onAppPackageChangeEvent(AppPackageChangeEvent event)
    {
        fragment.refreshAdapter();
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent event)
    {
        fragment.adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onDownloadRunningEvent(DownloadRunningEvent event)
    {
        String tag = event.getDownloadName();
        // An empty or null name fails isEmpty first, so contains is never reached with null.
        if(!TextUtils.isEmpty(tag) && tag.contains("categories"))
        {
            // The download id is used as the row's list position, which is how the observer later
            // finds the row.
            int position = event.getDownloadId();
            fragment.pendingPositions.add(Integer.valueOf(position));
        }
    }
}
