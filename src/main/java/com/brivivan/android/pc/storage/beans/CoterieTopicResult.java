/*
 * Pairs a Code and Message with a CoterieTopicData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieTopicResult extends Jsonable {
    public int Code;
    public String Message;
    public CoterieTopicData Data;
}
