/*
 * Pairs a Code and Message with a GiftsData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class GiftsResult extends Jsonable {
    public int Code;
    public String Message;
    public GiftsData Data;
}
