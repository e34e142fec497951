/*
 * A named group of DownloadInfo records; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class DownloadManager extends Jsonable
{
    public ArrayList<DownloadInfo> downloadInfos = new ArrayList<DownloadInfo>();
    public String name;
}
