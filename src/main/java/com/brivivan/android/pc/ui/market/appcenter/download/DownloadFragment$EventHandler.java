/*
 * Otto subscriber that keeps the fragment's download groups in step with app-wide events.
 * DownloadFragment$2 registers it on the bus once the list is bound, and onDestroyView unregisters
 * it. Handlers that change group membership edit activeGroup, completedGroup and groups directly,
 * then call refreshList, which posts the redraw to the UI thread. The other handlers refresh, log,
 * or ignore the event.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.otto.AppInstallFailEvent;
import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.DownloadToWaitEvent;
import com.brivivan.android.pc.otto.PatchFinishEvent;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

class DownloadFragment$EventHandler
{

    final DownloadFragment fragment;

    private DownloadFragment$EventHandler(DownloadFragment fragment)
    {
        this.fragment = fragment;
    }


    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    DownloadFragment$EventHandler(DownloadFragment fragment, byte byte0)
    {
        this(fragment);
    }

    @Subscribe
    public void onAppInstallFailEvent(AppInstallFailEvent appinstallfailevent)
    {
        fragment.refreshList();
    }

    @Subscribe
    public void onAppPackageAddEvent(AppPackageAddEvent apppackageaddevent)
    {
        fragment.refreshList();
    }

    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent connectchangeevent)
    {
        fragment.logger.debug("onConnectChangeEvent");
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent downloadcompleteevent)
    {
        DownloadInfo downloadinfo = downloadcompleteevent.getDownloadInfo();
        // Acts only once the adapter exists and there is an active group to move from. List.remove
        // matches by equals, so the event's DownloadInfo must equal the listed one.
        if (fragment.adapter != null && downloadinfo != null && fragment.activeGroup != null)
        {
            fragment.activeGroup.downloadInfos.remove(downloadinfo);
            // An emptied active group is dropped from groups and nulled, so no empty header is
            // shown.
            if (fragment.activeGroup.downloadInfos.size() == 0)
            {
                fragment.groups.remove(fragment.activeGroup);
                fragment.activeGroup = null;
            }
            // The finished item goes to the front of the completed list; for example, active [A,
            // B] and completed [C], after completing A, become active [B] and completed [A, C].
            if (fragment.completedGroup != null)
            {
                fragment.completedGroup.downloadInfos.add(0, downloadinfo);
            } else
            {
                fragment.completedGroup = new DownloadManager();
                fragment.completedGroup.downloadInfos = new ArrayList();
                fragment.completedGroup.downloadInfos.add(downloadinfo);
                // A new completed group is appended, which keeps it after any active group.
                fragment.groups.add(fragment.completedGroup);
            }
            fragment.refreshList();
        }
    }

    @Subscribe
    public void onDownloadToInstallEvent(DownloadToInstallEvent downloadtoinstallevent)
    {
        fragment.logger.debug("onDownloadToInstallEvent");
        fragment.refreshList();
    }

    @Subscribe
    public void onDownloadToTaskEvent(DownloadToTaskEvent downloadtotaskevent)
    {
        fragment.refreshList();
    }

    @Subscribe
    public void onDownloadToWaitEvent(DownloadToWaitEvent downloadtowaitevent)
    {
        DownloadInfo downloadinfo = downloadtowaitevent.getDownloadInfo();
        if (fragment.activeGroup != null)
        {
            // The contains check stops the same download from being listed twice.
            if (!fragment.activeGroup.downloadInfos.contains(downloadinfo))
            {
                fragment.activeGroup.downloadInfos.add(downloadinfo);
            }
        } else
        {
            fragment.activeGroup = new DownloadManager();
            fragment.activeGroup.downloadInfos = new ArrayList();
            fragment.activeGroup.downloadInfos.add(downloadinfo);
            // A new active group is inserted at index 0 so that it stays above the completed
            // group.
            fragment.groups.add(0, fragment.activeGroup);
        }
        fragment.refreshList();
    }

    @Subscribe
    public void onPatchFinishEvent(PatchFinishEvent patchfinishevent)
    {
    }
}
