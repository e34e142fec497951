/*
 * Pairs a Code and Message with a Config payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class ConfigResult extends Jsonable {
    public int Code;
    public String Message;
    public Config Data;
}
