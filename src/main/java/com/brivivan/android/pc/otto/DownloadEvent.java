/*
 * Carries one DownloadTask given at construction; there is no setter, and the getter returns that
 * same object rather than a copy.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.components.download.DownloadTask;

/**
 * Wraps a DownloadTask.
 */
public class DownloadEvent {

    private DownloadTask downloadTask;

    public DownloadEvent(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }
}
