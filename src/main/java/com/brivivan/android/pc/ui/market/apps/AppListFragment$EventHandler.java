/*
 * Otto subscriber for one AppListFragment, registered in its onResume and unregistered in onPause.
 * Completed downloads and package changes refresh the list adapter, and running downloads feed the
 * set of rows that the download observer refreshes.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.text.TextUtils;

import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.squareup.otto.Subscribe;

public class AppListFragment$EventHandler {
    final AppListFragment fragment;

    public AppListFragment$EventHandler(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
        fragment.adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
        fragment.refreshAdapter();
    }

    /**
     * 记录分类列表中正在下载的条目，供下载变化时刷新
     *
     * @param event
     */
    @Subscribe
    public void onDownloadRunningEvent(DownloadRunningEvent event) {
        String name = event.getDownloadName();
        // Null or empty names, and names without "categories", are ignored; the download id itself
        // is stored, and the HashSet drops duplicates.
        if (!TextUtils.isEmpty(name) && name.contains("categories")) {
            int id = event.getDownloadId();
            fragment.refreshPositions.add(id);
        }
    }
}
