/*
 * Pairs a Code and Message with an AddReply payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class AddReplyResult extends Jsonable {
    public int Code;
    public String Message;
    public AddReply Data;
}
