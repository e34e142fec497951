/*
 * Tracks import progress per package in two int-keyed maps, one from a package hash code to a
 * state value and one to its DownloadTask. The public state and download-task methods only forward
 * to the status and task helpers, so both sets of names act on the same maps. The two maps are
 * separate, so a key's state and task are set and cleared independently, and forgetting a package
 * needs both removals. Two packages with equal hash codes share one entry.
 */
package com.brivivan.android.pc.storage;

import android.support.v4.util.SparseArrayCompat;
import android.util.SparseIntArray;

import com.brivivan.android.pc.components.download.DownloadTask;

public class ImportStorage {

    /**
     * Each state is a distinct power of two.
     */
    public static final int STATE_PENDING = 2;
    public static final int STATE_RUNNING = 4;
    public static final int STATE_DONE = 8;
    public static final int STATE_FAILED = 16;

    private SparseIntArray statusMap = new SparseIntArray();
    private SparseArrayCompat<DownloadTask> taskMap = new SparseArrayCompat<DownloadTask>();

    public final void setStatus(int packageHashCode, int status) {
        statusMap.put(packageHashCode, status);
    }

    /**
     * A key with no entry yields -1, which matches none of the STATE_ constants.
     */
    private int getStatus(int packageHashCode) {
        return statusMap.get(packageHashCode, -1);
    }

    public final void removeStatus(int packageHashCode) {
        statusMap.delete(packageHashCode);
    }

    public final void putTask(int packageHashCode, DownloadTask downloadTask) {
        taskMap.put(packageHashCode, downloadTask);
    }

    private DownloadTask getTask(int packageHashCode) {
        // A key with no stored task yields null.
        return taskMap.get(packageHashCode, null);
    }

    public final void removeTask(int packageHashCode) {
        taskMap.remove(packageHashCode);
    }

    public final void setState(int packageHashCode, int state) {
        setStatus(packageHashCode, state);
    }

    public final int getState(int packageHashCode) {
        return getStatus(packageHashCode);
    }

    public final void removeState(int packageHashCode) {
        removeStatus(packageHashCode);
    }

    public final void setDownloadTask(int packageHashCode, DownloadTask downloadTask) {
        putTask(packageHashCode, downloadTask);
    }

    public final DownloadTask getDownloadTask(int packageHashCode) {
        return getTask(packageHashCode);
    }

    public final void clearDownloadTask(int packageHashCode) {
        removeTask(packageHashCode);
    }
}
