/*
 * Broadcast receiver that turns three actions into service calls. Battery changes update the
 * charging flag and pass the percent to the status handler. The update-check-finished action
 * resets the completed counter and starts the download pass. Connectivity changes cancel auto
 * downloads off Wi-Fi, or reload on Wi-Fi when downloads are allowed.
 */
package com.brivivan.android.pc.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivan.android.pc.base.NetWorkHelper;

class CheckDownloadService$1 extends BroadcastReceiver {
    final CheckDownloadService service;

    CheckDownloadService$1(CheckDownloadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals("android.intent.action.BATTERY_CHANGED")) {
                // Scales the raw level to a percent, for example level 45 with scale 50 gives 4500
                // / 50 = 90; a zero scale throws and is caught below.
                int i = 100 * intent.getExtras().getInt("level") / intent.getExtras().getInt("scale");
                int j = intent.getIntExtra("status", -1);
                boolean bool = false;
                // 2 and 5 are the Android BatteryManager statuses for charging and full, and any
                // other value, including the -1 default, counts as not charging.
                if ((j == 2) || (j == 5))
                    bool = true;
                service.isCharging = bool;
                CheckDownloadService.dispatchStatusChange(service, i);
            } else if (intent.getAction().equals("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_DOWNLOAD")) {
                CheckDownloadService.resetCompletedCount(service);
                service.initObjectGraph();
            } else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                if (!NetWorkHelper.isWifi(service)) {
                    service.deleteAllTasks();
                } else if (service.isDownloadAllowed()) {
                    service.logger7.debug("wifi loadUpdateApp");
                    service.getObjectGraph();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
