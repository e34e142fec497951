/*
 * A state code and a list of DownloadUrl entries that is null unless set.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class DownloadUrlAll extends Jsonable
{
    public int state;
    public ArrayList<DownloadUrl> list;
}
