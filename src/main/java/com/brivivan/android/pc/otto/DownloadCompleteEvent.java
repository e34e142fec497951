/*
 * Read-only wrapper of one DownloadInfo; the getter hands back the same reference, not a copy.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

public class DownloadCompleteEvent {
    private DownloadInfo downloadInfo;

    public DownloadCompleteEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
