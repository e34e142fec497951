/*
 * Pairs a Code and Message with a single Gift in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class GiftResult extends Jsonable {

    public int Code;
    public String Message;
    public Gift Data;
}
