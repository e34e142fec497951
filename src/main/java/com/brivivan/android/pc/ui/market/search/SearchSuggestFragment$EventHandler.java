/*
 * Otto subscriber that forwards bus events into the fragment. A completed download redraws the
 * adapter, a package change refreshes the list on the UI thread, and a running download whose name
 * contains "suggest" records its id for the download observer. The fragment registers it in
 * onCreate and unregisters it in onDestroy.
 */
package com.brivivan.android.pc.ui.market.search;

import android.text.TextUtils;

import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.squareup.otto.Subscribe;

public class SearchSuggestFragment$EventHandler {
    final SearchSuggestFragment fragment;

    public SearchSuggestFragment$EventHandler(SearchSuggestFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
        this.fragment.refreshList();
    }

    @Subscribe
    public void onDownloadRunningEvent(DownloadRunningEvent event) {
        String referer = event.getDownloadName();
        // Null or empty names are ignored, and the HashSet keeps each id only once when the event
        // repeats.
        if (!TextUtils.isEmpty(referer) && referer.contains("suggest")) {
            this.fragment.downloadingIds.add(event.getDownloadId());
        }
    }
}
