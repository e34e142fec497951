/*
 * Holds an int stateCode and a Message; unlike most result types, it is not a Jsonable.
 */
package com.brivivan.android.pc.storage.beans;

public class SafetyResult {
    public int stateCode;
    public String Message;
}
