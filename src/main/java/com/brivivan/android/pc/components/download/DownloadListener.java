/*
 * State-change hooks for one download, registered per task id in DownloadManager; only the
 * progress, finish and failure hooks receive the task.
 */
package com.brivivan.android.pc.components.download;

/**
 * Callbacks of one DownloadTask, called on the download's worker thread.
 */
public interface DownloadListener {
    void onWaiting();

    void onConnecting();

    void onDownloading(DownloadTask task);

    void onPaused();

    void onResumed();

    void onCancelled();

    void onFinished(DownloadTask task);

    void onFailed(DownloadTask task);
}
