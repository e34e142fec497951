/*
 * Otto subscriber that keeps the game feed list in step with download and package events while the
 * fragment has it registered. Most events just redraw the adapter on the UI thread. Running
 * downloads are instead recorded in pendingPositions, so the download observer can refresh their
 * rows.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.text.TextUtils;

import com.brivivan.android.pc.otto.ApkCacheFinishEvent;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.squareup.otto.Subscribe;

public class GameFeedFragment$EventHandler {
    final GameFeedFragment fragment;

    public GameFeedFragment$EventHandler(GameFeedFragment fragment) {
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
        String name = event.getDownloadName();
        // Only downloads whose name contains "gamefeed" are tracked, so a name like "gamefeed/3"
        // passes, while a null or empty name is skipped because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(name) && name.contains("gamefeed")) {
            int id = event.getDownloadId();
            // The set ignores duplicates, so repeated running events for one download store its id
            // once.
            fragment.pendingPositions.add(Integer.valueOf(id));
            return;
        } else {
            return;
        }
    }

    @Subscribe
    public void onDownloadDeleteEvent(DownloadDeleteEvent event) {
        fragment.refreshAdapter();
    }

    @Subscribe
    public void onApkCacheFinishEvent(ApkCacheFinishEvent event) {
        // posted from the apk cache thread: the list is refreshed on the UI thread
        fragment.refreshAdapter();
    }
}
