/*
 * Pairs a Code and Message with a RecommendEditData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class RecommendEditResult extends Jsonable {
    public int Code;
    public String Message;
    public RecommendEditData Data;
}
