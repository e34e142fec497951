/*
 * Response shape with only Code and Message and no Data field.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class BaseNullData extends Jsonable {
    public int Code;
    public String Message;
}
