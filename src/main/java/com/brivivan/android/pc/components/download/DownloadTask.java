/*
 * A serializable record of one download that DownloadManager fills in and stores, with its status
 * held as one of the STATUS_ constants.
 */
package com.brivivan.android.pc.components.download;

/**
 * One file download of DownloadManager (an emotion pack): where it comes from, where it goes, how
 * far it got. The id is the caller's save id.
 */
public class DownloadTask implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each status is a distinct power of two, but the shown code only tests them for equality.
     */
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_CANCELLED = 8;
    public static final int STATUS_FINISHED = 16;
    public static final int STATUS_FAILED = 32;

    private String id;
    private String url;
    private String mimeType;
    private String savePath;
    private String name;
    /**
     * Bytes of the save file already written and counted for resuming.
     */
    private long finishedSize;
    /**
     * The full file size in bytes, or -1 while the server gave no length.
     */
    private long totalSize;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** TuiService names the id its save id. */
    public void setSaveId(String saveId) {
        this.id = saveId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** TuiService names the name its title. */
    public void setTitle(String title) {
        this.name = title;
    }

    public long getFinishedSize() {
        return finishedSize;
    }

    public void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Whole percent done, 0 while the size is unknown. */
    public int getPercent() {
        // Integer division truncates, and the product is taken in long. Example: 2500 of 10000
        // bytes gives 25 and 9999 of 10000 gives 99; a total of -1 also gives 0.
        return totalSize > 0 ? (int) (finishedSize * 100 / totalSize) : 0;
    }
}
