package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.io.Serializable;

/**
 * Serializable so it can be passed between components; Pics is a single ThreadPic, not a list.
 */
public class ThreadData extends Jsonable implements Serializable
{

    public int Id;
    public int UserId;
    public String UserNick;
    public String UserIcon;

    // 标题
    public String Title;
    // 摘要
    public String Summary;
    // 回复数
    public int Posts;
    // 赞数量
    public String Likes;
    // 时间
    public String Time;
    // 图片
    public ThreadPic Pics;
}
