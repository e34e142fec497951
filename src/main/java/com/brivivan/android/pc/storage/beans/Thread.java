/*
 * Flat record of one thread listing: author, coterie, title, summary, reply count, and time and
 * likes both held as text, plus a ThreadPic list.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class Thread extends Jsonable
{
    public int Id;
    public int UserId;
    public String UserNick;
    public String UserIcon;
    public int CoterieId;
    public String CoterieTitle;
    public String Title;
    public String Summary;
    public int Posts;
    public String Likes;
    public String Time;
    public List<ThreadPic> Pics;

}
