package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

/**
 * Carries the download record whose install failed. The accessors are private, so subscribers
 * cannot read the record through this class.
 */
public class AppInstallFailEvent {
    private DownloadInfo downloadInfo;

    public AppInstallFailEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    private DownloadInfo getDownloadInfo() {
        return this.downloadInfo;
    }

    private void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }
}
