/*
 * Pairs a Code and Message with a CoteriePicData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoteriePicResult extends Jsonable {
    public int Code;
    public String Message;
    public CoteriePicData Data;
}
