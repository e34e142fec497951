/*
 * Otto subscriber that the fragment registers on the event bus while its view exists. Download
 * complete, install, delete and package change events redraw the whole list. Task and running
 * events only add a flat tile position to indexSet, which the content observer later uses to
 * redraw just those tiles. Connection changes are received and ignored.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.text.TextUtils;

import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.squareup.otto.Subscribe;

public class RecommendFragment$EventHandler {
    final RecommendFragment fragment;

    public RecommendFragment$EventHandler(RecommendFragment recommendFragment) {
        fragment = recommendFragment;
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent e) {
        fragment.notifyAdapterChanged();
    }

    @Subscribe
    public void onAppPackageChangeEvent(AppPackageChangeEvent e) {
        fragment.notifyAdapterChanged();
    }

    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent e) {}

    @Subscribe
    public void onDownloadToTaskEvent(DownloadToTaskEvent e) {
        DownloadInfo di = e.getDownloadInfo();
        if (di != null) {
            String packageName = di.identity;
            // Turns the download's identity, used here as a package name, into a flat tile
            // position; a null result adds nothing.
            Integer pos = fragment.recyclerAdapter.findPositionByPackageName(packageName);
            if (pos != null) {
                fragment.logger.debug("add index by pkg " + pos);
                fragment.indexSet.add(pos);
            }
        }
    }

    @Subscribe
    public void onDownloadToInstallEvent(DownloadToInstallEvent e) {
        fragment.notifyAdapterChanged();
    }

    @Subscribe
    public void onDownloadDeleteEvent(DownloadDeleteEvent e) {
        fragment.logger.debug("DownloadDeleteEvent " + e.getDownloadInfo());
        fragment.notifyAdapterChanged();
    }

    @Subscribe
    public void onDownloadRunningEvent(DownloadRunningEvent e) {
        // Only downloads tagged with this screen's "m/recommend/" tag count. Their download id is
        // taken as the tile's flat position, and because indexSet is a HashSet, repeats collapse.
        if (TextUtils.equals(e.getDownloadName(), "m/recommend/")) {
            fragment.logger.debug("add index by pos " + e.getDownloadId());
            fragment.indexSet.add(Integer.valueOf(e.getDownloadId()));
        }
    }
}
