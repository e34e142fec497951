/*
 * Pairs a Code and Message with a CoterieTopData payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieTopResult extends Jsonable {

    public int Code;
    public String Message;
    public CoterieTopData Data;
}
