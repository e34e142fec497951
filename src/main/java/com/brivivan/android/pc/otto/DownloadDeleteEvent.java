/*
 * Holds the DownloadInfo passed to the constructor; the final getter returns it unchanged and
 * nothing can replace it.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

public class DownloadDeleteEvent {
    private DownloadInfo downloadInfo;

    public DownloadDeleteEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
