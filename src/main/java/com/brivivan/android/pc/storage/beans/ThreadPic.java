/*
 * Picture width and height with full and thumbnail URLs. It is Serializable, so ThreadData, which
 * holds one in a field, can be serialized too.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.io.Serializable;

/**
 * 帖子图片数据结构 ThreadPic
 */
public class ThreadPic extends Jsonable implements Serializable
{
    public int Width;
    public int Height;
    public String Url;
    public String Thumb;

}
