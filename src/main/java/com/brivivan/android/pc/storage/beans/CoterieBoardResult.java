/*
 * Generic response whose Data is a CoterieBoardData page of type T items.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieBoardResult<T> extends Jsonable {
    public int Code;
    public String Message;
    public CoterieBoardData<T> Data;
}
