/*
 * Wraps one DownloadInfo given at construction; the setter can replace it later, so subscribers
 * see whatever reference the event holds when they read it.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

/**
 * Carries the download record whose install failed.
 */
public class AppInstallFailEvent {
    private DownloadInfo downloadInfo;

    public AppInstallFailEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return this.downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }
}
