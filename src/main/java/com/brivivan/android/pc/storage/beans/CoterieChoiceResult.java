/*
 * Pairs a Code and Message with a CoterieChoiceData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieChoiceResult extends Jsonable {
    public int Code;
    public String Message;
    public CoterieChoiceData Data;
}
