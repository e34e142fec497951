package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

/**
 * Posted when a package was added or removed. It may carry the download record of that package
 * (null when there is none or when the sender gives none); subscribers look up anything else
 * themselves.
 */
public class AppPackageChangeEvent {
    private DownloadInfo downloadInfo;

    public AppPackageChangeEvent() {
    }

    public AppPackageChangeEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
