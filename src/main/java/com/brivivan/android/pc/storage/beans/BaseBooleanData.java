/*
 * Response shape whose Data is a plain boolean, beside Code and Message.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class BaseBooleanData extends Jsonable {
    public int Code;
    public boolean Data;
    public String Message;
}
