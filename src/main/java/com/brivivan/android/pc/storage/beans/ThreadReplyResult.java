/*
 * Response envelope carrying Code, Message and a ThreadReplyData page.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class ThreadReplyResult extends Jsonable
{
    public int Code;
    public ThreadReplyData Data;
    public String Message;
}
