/*
 * A patch for an app; UpdateStorage copies it onto listed apps and sums its bytes.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class PatchFile extends Jsonable
{
    public long bytes;
    public String id;
    public String md5;
    public String patch;
    public String size;
}
