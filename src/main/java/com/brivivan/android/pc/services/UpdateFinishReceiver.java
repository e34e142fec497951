/*
 * Reacts to the broadcasts that end an update check and drives CheckUpdateService's next step by
 * reading and writing its fields directly. A check result loads the stored update apps and either
 * notifies or stops. A show result loads them and gathers matching auto-downloads. A failure
 * clears the pending flag and stops.
 */
package com.brivivan.android.pc.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpdateFinishReceiver extends BroadcastReceiver {
    final CheckUpdateService service;

    UpdateFinishReceiver(CheckUpdateService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action falls through all branches and leaves the service running.
        if (intent.getAction().equals("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_CHECK")) {
            service.apps = service.updateStorage.getUpdateApps();
            if (service.apps.size() > 0) {
                service.showUpdatedAppsNotification();
            } else {
                service.stopSelf();
            }
        } else if (intent.getAction().equals("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_SHOW")) {
            service.apps = service.updateStorage.getUpdateApps();
            service.logger8.debug("updateApps:" + service.apps.size());
            service.getObjectGraph();
        } else if (intent.getAction().equals("com.garlator.tui.action.CHECK_UPDATE_FAILED_BY_SHOW")) {
            service.prefs.checkPending().put(false);
            service.stopSelf();
        }
    }

}
