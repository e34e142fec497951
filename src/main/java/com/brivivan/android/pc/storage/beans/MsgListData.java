/*
 * Pairs a Code and Message with a MsgData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class MsgListData extends Jsonable {
    public int Code;
    public String Message;
    public MsgData Data;
}
