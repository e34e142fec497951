/*
 * One emotion item as read from JSON, with its title, thumbnail, favorite and animation flags, and
 * counts. Unlike most beans here, it is also Serializable.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class Emotion extends Jsonable implements java.io.Serializable
{
    public int Id;
    public String Title;
    public String Thumb;
    public boolean IsFavorite;
    public boolean IsAnimation;
    public String TotalSent;
    public int Count;
    public boolean Hot;
    public int SharingLockBatch;
    /** Url of the whole emotion pack. */
    public String FullPackUrl;
}
