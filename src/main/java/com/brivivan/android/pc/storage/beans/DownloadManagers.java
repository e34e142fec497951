/*
 * Holds the DownloadManager groups; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class DownloadManagers extends Jsonable
{
    public ArrayList<DownloadManager> downloadManagers = new ArrayList<DownloadManager>();
}
