/*
 * Response shape whose Data is a plain int, beside Code and Message.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class BaseIntData extends Jsonable {
    public int Code;
    public String Message;
    public int Data;
}
