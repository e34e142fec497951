/*
 * Holds one message as public fields with no logic. Ids are ints and Time is kept as text. Being
 * Serializable, a Msg can travel whole in an Intent or Bundle.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.io.Serializable;

/**
 * One message to the user: a reply or like on a thread, with who sent it and where.
 */
public class Msg extends Jsonable implements Serializable {
    public int Id;
    public int ThreadId;
    public String ThreadSummary;
    public String SourceTitle;
    public int UserId;
    public String UserNick;
    public String UserIcon;
    public String Content;
    public String Time;
    /** Set when the user opened the message. */
    public boolean IsRead;
}
