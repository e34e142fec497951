/*
 * Envelope of Code, Message and a VaneData payload, not a Jsonable subclass.
 */
package com.brivivan.android.pc.storage.beans;

public class VaneResult {

    public int Code;
    public VaneData Data;
    public String Message;

}
