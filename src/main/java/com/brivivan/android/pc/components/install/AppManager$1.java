/*
 * Handler that receives the outcome of a PatchThread run, with the DownloadInfo carried in the
 * message bundle under "downloadInfo". An arg1 of -1 shows a short toast made of the app name plus
 * a string resource, then marks the download completed and saves it under its url. Any other arg1
 * first passes the download to AppManager.installDownloaded and then saves it the same way. Both
 * branches then post a PatchFinishEvent carrying the package name.
 */
package com.brivivan.android.pc.components.install;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.PatchFinishEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

class AppManager$1
        extends Handler {
    final AppManager manager;

    AppManager$1(AppManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DownloadInfo downloadInfo =
                (DownloadInfo) msg.getData().getSerializable("downloadInfo");
        String message;
        // Only -1 skips the install; every other value, including 0, takes the default branch.
        switch (msg.arg1) {
            case -1:
                message = downloadInfo.name + this.manager.context.getResources()
                        .getString(2131492911);
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this.manager.context, message, Toast.LENGTH_SHORT)
                            .show();
                }
                downloadInfo.status = DownloadStorage.STATUS_COMPLETED;
                this.manager.downloadStorage.putDownload(downloadInfo.url, downloadInfo);
                break;
            default:
                this.manager.installDownloaded(downloadInfo);
                downloadInfo.status = DownloadStorage.STATUS_COMPLETED;
                this.manager.downloadStorage.putDownload(downloadInfo.url, downloadInfo);
        }
        // Posted after the storage update in both branches, so subscribers see the saved status.
        EventBusProvider.getBus().post(new PatchFinishEvent(downloadInfo.package_name));
    }
}
