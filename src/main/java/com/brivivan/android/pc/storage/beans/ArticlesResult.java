/*
 * Pairs a Code and Message with an ArticlesData page in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class ArticlesResult extends Jsonable {
    public int Code;
    public String Message;
    public ArticlesData Data;
}
