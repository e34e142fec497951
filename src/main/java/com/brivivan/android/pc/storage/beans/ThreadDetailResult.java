/*
 * Response envelope pairing a Code and Message with one ThreadDetail payload.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class ThreadDetailResult extends Jsonable
{
    public int Code;
    public ThreadDetail Data;
    public String Message;
}
