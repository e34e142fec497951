/*
 * Pairs a Code and Message with a CoterieThreadData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieThreadResult extends Jsonable {

    public int Code;
    public String Message;
    public CoterieThreadData Data;
}
