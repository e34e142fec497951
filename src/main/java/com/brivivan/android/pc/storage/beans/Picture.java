/*
 * One picture: its id, thumb and url strings, width, height, size and a sent count.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class Picture extends Jsonable
{
    public int Id;
    public String Thumb;
    public String Url;
    public int Width;
    public int Height;
    public int Size;
    public int SentTimes;
}
