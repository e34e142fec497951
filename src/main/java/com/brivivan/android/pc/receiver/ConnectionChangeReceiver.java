/*
 * Broadcast receiver for Wi-Fi network state changes. When a change reports any state other than
 * connected, it asks the support download manager to refresh the status of each download that the
 * app's own manager lists as active. Both managers are injected from the application's object
 * graph on every broadcast, before either is used.
 */
package com.brivivan.android.pc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    public Logger logger = Logger.getLogger("ConnectionChangeReceiver");

    @Inject
    SupportDownloadManager supportDownloadManager;

    @Inject
    MyDownloadManager myDownloadManager;

    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // The application context must be a MyApplication or this cast fails. Injection comes
        // before the action check, so both managers are set for any broadcast with an action.
        this.context = context;
        ((MyApplication) context.getApplicationContext()).getObjectGraph().inject(this);
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A broadcast without a NetworkInfo extra is skipped. CONNECTING, SUSPENDED,
            // DISCONNECTING, DISCONNECTED and UNKNOWN all count as not connected, so the refresh
            // also runs while a network is still coming up.
            if (networkInfo != null) {
                // Wi-Fi no longer connected: refresh the status of active downloads
                if (!(networkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    ArrayList<DownloadInfo> activeDownloads = myDownloadManager.getActiveDownloads();
                    if (activeDownloads.size() > 0) {
                        for (DownloadInfo d : activeDownloads) {
                            supportDownloadManager.updateDownloadStatus(d.id);
                        }
                    }
                }
            }
        }
    }
}
