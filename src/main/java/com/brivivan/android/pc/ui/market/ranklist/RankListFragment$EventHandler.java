/*
 * Otto subscriber that keeps the rank list in step with download and package events. A completed
 * download redraws the list and refreshes the activity's tabs. A package change redraws the list.
 * A running download started from this list is recorded in downloadingIds for the content
 * observer.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import android.text.TextUtils;

import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.squareup.otto.Subscribe;

public class RankListFragment$EventHandler {
    final RankListFragment fragment;

    public RankListFragment$EventHandler(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
        fragment.adapter.notifyDataSetChanged();
        ((MainActivity) fragment.getActivity()).refreshTabs();
    }

    @Subscribe
    public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
        fragment.refreshAdapter();
    }

    @Subscribe
    public void onDownloadRunningEvent(DownloadRunningEvent event) {
        String downloadName = event.getDownloadName();
        // Only downloads whose name contains "ranklist" are tracked; a null or empty name is
        // ignored.
        if (!TextUtils.isEmpty(downloadName) && downloadName.contains("ranklist")) {
            int position = event.getDownloadId();
            fragment.downloadingIds.add(position);
        }
    }
}
