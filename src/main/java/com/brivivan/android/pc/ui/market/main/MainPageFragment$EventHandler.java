/*
 * Receives Otto bus events for the main list and turns them into list redraws or additions to the
 * fragment's pendingPositions, which the downloads observer reads to redraw single rows. The
 * fragment registers one instance when its views are built and unregisters it in onDestroyView.
 * Completion, package-change, to-install and delete events trigger a full notifyDataChanged.
 * Running and to-task events only record a value in the set.
 */
package com.brivivan.android.pc.ui.market.main;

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

public class MainPageFragment$EventHandler {
    final MainPageFragment fragment;

    public MainPageFragment$EventHandler(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
        if (event.getDownloadInfo() != null) {
            fragment.pendingPositions.remove(event.getDownloadInfo().identity);
        }
        // The full redraw runs even when the event carries no download info.
        fragment.notifyDataChanged();
    }

    @Subscribe
    public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
        fragment.notifyDataChanged();
    }

    @Subscribe
    public void onDownloadToInstallEvent(DownloadToInstallEvent event) {
        fragment.notifyDataChanged();
    }

    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent event) {

    }

    @Subscribe
    public void onDownloadRunningEvent(DownloadRunningEvent event) {
        String url = event.getDownloadName();
        // Only downloads whose name contains one of the two recommend path fragments are tracked;
        // an empty or null name is ignored.
        if (!TextUtils.isEmpty(url) && (url.contains("m/game/recommend/") || url.contains("m/app/recommend/"))) {
            fragment.logger.debug("add index by pos " + event.getDownloadId());
            fragment.pendingPositions.add(event.getDownloadId());
        }
    }

    @Subscribe
    public void onDownloadToTaskEvent(DownloadToTaskEvent event) {
        DownloadInfo downloadInfo = event.getDownloadInfo();
        if (downloadInfo != null) {
            String pkg = downloadInfo.identity;
            // The package identity is mapped to an adapter position; a package not in the list
            // yields null and is skipped.
            Integer pos = fragment.adapter.findPosition(pkg);
            if (pos != null) {
                fragment.logger.debug("add index by pkg " + pos);
                fragment.pendingPositions.add(pos);
            }
        }
    }

    @Subscribe
    public void onDownloadDeleteEvent(DownloadDeleteEvent event) {
        fragment.logger.debug("DownloadDeleteEvent " + event.getDownloadInfo());
        fragment.notifyDataChanged();
    }
}
