package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.io.Serializable;

/**
 * Serializable so it can be passed whole between components.
 */
public class DownloadInfo extends Jsonable implements Serializable
{
    public String package_name;
    public int version_code;
    public String name;
    public String icon;
    public String downloadApkName;
    public String url;
    public long completed_time;
    /**
     * -1 stands for an id not yet assigned.
     */
    public long id=-1;
    public long downloadCount;
    public long size;
    public long progress_size;
    public String local_path;
    public int status;
    public int downloadStatus;
    public boolean isAutoDownload;
    /**
     * True when the download is a patch rather than a full apk.
     */
    public boolean isPatch;
    /**
     * The package the download is for; records are found by it (package_name when it is empty).
     */
    public String identity;
    /**
     * Kind of resource downloaded: RES_TYPE_APK, or RES_TYPE_TPK for an apk packed with its data.
     */
    public int resType;
    public static final int RES_TYPE_APK = 0;
    public static final int RES_TYPE_TPK = 3;
    /** Expected md5 of the downloaded file. */
    public String md5;
    /** Reason code the download manager gave for the last pause or failure. */
    public int reason;
}
