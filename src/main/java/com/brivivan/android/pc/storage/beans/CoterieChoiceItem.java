/*
 * Pairs a CoterieId and CoterieTitle with one Thread value.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class CoterieChoiceItem extends Jsonable {

    public int CoterieId;
    public String CoterieTitle;
    public Thread Thread;
}
