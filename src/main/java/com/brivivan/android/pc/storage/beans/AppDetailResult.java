/*
 * Pairs a Code and Message with a single App in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class AppDetailResult extends Jsonable {
    public int Code;
    public String Message;
    public App Data;
}
