/*
 * Pairs a Code and Message with an AppsData payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class AppsResult extends Jsonable {
    public int Code;
    public String Message;
    public AppsData Data;
}
