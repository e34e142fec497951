/*
 * Otto subscriber that relays bus events to the service. A completed download advances
 * completedCount and stops the service once the count equals the update list size. Start and exit
 * events either cancel auto downloads or trigger a delayed reload. The service registers it in
 * onStartCommand and unregisters it in onDestroy.
 */
package com.brivivan.android.pc.services;

import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.ExistTuiEvent;
import com.brivivan.android.pc.otto.StartTuiEvent;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.squareup.otto.Subscribe;

class CheckDownloadService$EventHandler
{
    final CheckDownloadService service;

    private CheckDownloadService$EventHandler(CheckDownloadService service)
    {
        this.service = service;
    }

    // Package-visible entry to the private constructor.
    CheckDownloadService$EventHandler(CheckDownloadService service, byte unused)
    {
        this(service);
    }

    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent event)
    {
        DownloadInfo info = event.getDownloadInfo();
        // For one fixed package name, a finished download reruns the full auto-download pass, but
        // only when downloads are allowed and auto download is on.
        if ((info != null) && (info.package_name.equals("com.garlator.tui")) && (service.isDownloadAllowed()) && (service.commonPrefs.isAutoDownloadField().get()))
            service.isNetworkAvailable();
        if ((info != null) && (info.isAutoDownload))
            service.completedCount = (1 + service.completedCount);
        // Only exact equality stops the service. Clearing the download flag first makes later
        // getObjectGraph calls skip their broadcast.
        if (service.completedCount == service.updateStorage.getUpdateApps().size())
        {
            service.commonPrefs.isDownloadField().put(false);
            service.stopSelf();
        }
    }

    @Subscribe
    public void onStartTuiEvent(StartTuiEvent event)
    {
        service.logger7.debug("onStartTuiEvent");
        service.deleteAllTasks();
    }

    @Subscribe
    public void onExistTuiEvent(ExistTuiEvent event)
    {
        service.handleExistTui();
    }
}
