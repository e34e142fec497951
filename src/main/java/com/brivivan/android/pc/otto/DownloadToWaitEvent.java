/*
 * Carries the DownloadInfo given at construction; the final getter hands back that same reference,
 * so changes made through it reach the object passed in.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

public class DownloadToWaitEvent {

    private DownloadInfo downloadInfo;

    public DownloadToWaitEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

}
