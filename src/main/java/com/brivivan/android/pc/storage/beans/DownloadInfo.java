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
}
