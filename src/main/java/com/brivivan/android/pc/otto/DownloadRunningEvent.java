/*
 * Identifies a download by an int id and an optional name; the one-argument constructor leaves the
 * name null. Both values stay mutable through setters, while the getters are final.
 */
package com.brivivan.android.pc.otto;

public class DownloadRunningEvent {
    private int downloadId;
    private String downloadName;

    public DownloadRunningEvent(int id) {
        downloadId = id;
    }

    public DownloadRunningEvent(int id, String name) {
        downloadId = id;
        downloadName = name;
    }

    public final int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public final String getDownloadName() {
        return downloadName;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }
}
