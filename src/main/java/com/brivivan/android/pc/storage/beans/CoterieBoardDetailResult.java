/*
 * Pairs a Code and Message with a CoterieBoardDetail payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieBoardDetailResult extends Jsonable {

    public int Code;
    public String Message;
    public CoterieBoardDetail Data;
}
