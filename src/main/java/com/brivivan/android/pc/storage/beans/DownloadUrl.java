/*
 * A download url with its load id, state and package name.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class DownloadUrl extends Jsonable
{
	public String loadid;
    public String url;
    public int state;
    public String packageName;
}
