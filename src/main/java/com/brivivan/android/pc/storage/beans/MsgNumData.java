/*
 * Pairs a Code and Message with a MsgNum payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class MsgNumData extends Jsonable {

    public int Code;
    public String Message;
    public MsgNum Data;
}
