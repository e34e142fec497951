/*
 * Pairs a Code and Message with a CoterieInit payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieInitData extends Jsonable {

    public int Code;
    public String Message;
    public CoterieInit Data;
}
