/*
 * Storage contract for DownloadTask records keyed by task id; DownloadManager reads through
 * findTask and writes each status and progress change through insert, update and delete.
 */
package com.brivivan.android.pc.components.download;

import java.util.List;

/**
 * Where DownloadManager keeps its tasks (SqlLiteDownloadProvider keeps them in SQLite).
 */
public interface DownloadProvider {
    void insert(DownloadTask downloadTask);

    void update(DownloadTask downloadTask);

    DownloadTask findTask(String id);

    void delete(DownloadTask downloadTask);

    DownloadTask query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
                       String orderBy);

    void notifyTaskChanged(DownloadTask downloadTask);

    List<DownloadTask> queryAll();
}
