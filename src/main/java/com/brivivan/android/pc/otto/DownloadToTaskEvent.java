/*
 * Wraps an optional DownloadInfo: the no-argument constructor leaves it null, so subscribers must
 * check the getter's result before use.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.DownloadInfo;

public class DownloadToTaskEvent {
    private DownloadInfo downloadInfo;

    public DownloadToTaskEvent() {
    }

    public DownloadToTaskEvent(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
