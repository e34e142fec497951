package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.components.download.DownloadTask;

/**
 * Wraps a DownloadTask, and its getter is private, so subscribers outside this class cannot read
 * it.
 */
public class DownloadEvent {

    private DownloadTask downloadTask;

    public DownloadEvent(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    private DownloadTask getDownloadTask() {
        return downloadTask;
    }
}
