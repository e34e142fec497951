/*
 * Pairs a Code and Message with a CoterieDetail payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieDetailResult extends Jsonable {

    public int Code;
    public String Message;
    public CoterieDetail Data;
}
