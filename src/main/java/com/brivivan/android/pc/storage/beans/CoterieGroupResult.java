/*
 * Pairs a Code and Message with a CoterieGroup payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieGroupResult extends Jsonable {
    public int Code;
    public String Message;
    public CoterieGroup Data;
}
