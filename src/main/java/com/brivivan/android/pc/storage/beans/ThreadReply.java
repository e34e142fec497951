/*
 * One reply record. Unlike its neighbours it does not extend Jsonable, and its Floor is text.
 */
package com.brivivan.android.pc.storage.beans;

public class ThreadReply
{
    public int Id;
    public int UserId;
    public String UserNick;
    public String UserIcon;
    public String Content;
    public String Time;
    public String Floor;
    public int Posts;
    public int Status;
}
