/*
 * A page of replies: a Total count alongside the Items list.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class ThreadReplyData extends Jsonable
{
    public int Total;

    public List<ThreadReply> Items;

}
