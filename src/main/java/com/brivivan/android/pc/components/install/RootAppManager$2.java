/*
 * Handler that turns a timeout message (what 1, with the DownloadInfo as obj) into an
 * AppInstallFailEvent on the event bus, and ignores every other code.
 */
package com.brivivan.android.pc.components.install;

import android.os.Handler;
import android.os.Message;

import com.brivivan.android.pc.otto.AppInstallFailEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

class RootAppManager$2
        extends Handler {
    final RootAppManager manager;

    RootAppManager$2(RootAppManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // obj is cast without a check, so a sender of code 1 must put a DownloadInfo
                // there.
                DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
                EventBusProvider.getBus().post(new AppInstallFailEvent(downloadInfo));
                break;
        }
    }
}
