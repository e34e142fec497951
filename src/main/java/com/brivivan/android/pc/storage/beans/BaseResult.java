/*
 * Generic response with Code, Message and a Data payload of Jsonable type T.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class BaseResult<T extends Jsonable> extends Jsonable {

    public int Code;
    public String Message;
    public T Data;
}
