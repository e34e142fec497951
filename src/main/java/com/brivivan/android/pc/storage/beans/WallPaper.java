/*
 * One wallpaper entry: the full Url, a thumbnail Url with its width and height, and a PaperId. It
 * is Serializable so it can be passed between components.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.io.Serializable;

public class WallPaper extends Jsonable implements Serializable
{

    public String Url;
    public String Thumb;
    public int ThumbWidth;
    public int ThumbHeight;
    public int PaperId;
}
