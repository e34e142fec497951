/*
 * Pairs a Code and Message with an AppCategoryList payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class AppCategoryResult extends Jsonable {
    public int Code;
    public String Message;
    public AppCategoryList Data;
}
