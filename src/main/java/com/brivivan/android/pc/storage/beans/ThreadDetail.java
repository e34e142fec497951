/*
 * Full view of one thread: author, title, time, body Content, counts, a ThreadPic list and the
 * IsUserFavor and IsUserLike flags. Unlike Thread, Likes here is an int.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class ThreadDetail extends Jsonable
{
    public int UserId;
    public String UserNick;
    public String UserIcon;
    public String Title;
    public String Time;
    public String Content;
    public int Posts;
    public int Likes;
    public List<ThreadPic> Pics;
    public boolean IsUserFavor;
    public boolean IsUserLike;
}
