/*
 * Carries one DownloadInfo fixed at construction and exposed through a final getter; no setter
 * exists.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

public class DownloadToInstallEvent {
    private DownloadInfo downloadInfo;

    public DownloadToInstallEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
