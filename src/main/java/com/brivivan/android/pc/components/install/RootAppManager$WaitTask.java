package com.brivivan.android.pc.components.install;

import android.os.Message;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

import java.util.TimerTask;

/**
 * Timeout check scheduled by processNext for the package at the head of the queue at scheduling
 * time.
 */
class RootAppManager$WaitTask
        extends TimerTask {
    final RootAppManager manager;
    private String packageName;

    public RootAppManager$WaitTask(RootAppManager manager, String packageName) {
        this.manager = manager;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {
            // Clears currentTask even when the task is still running, so processNext may start
            // another one.
            this.manager.currentTask = null;
            // Still installing after the timeout counts as a failed install
            DownloadInfo downloadInfo =
                    this.manager.downloadStorage.getByPackage(this.packageName);
            // Only a record still at 32 is reset to 8 and reported; a null or finished record is
            // left alone.
            if ((downloadInfo != null) && (
                    downloadInfo.status
                            == 32)) {
                downloadInfo.status = DownloadStorage.STATUS_COMPLETED;
                Message message = new Message();
                message.what = 1;
                message.obj = downloadInfo;
                this.manager.handler.sendMessage(message);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
