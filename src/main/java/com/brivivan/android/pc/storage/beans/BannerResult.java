/*
 * Pairs a Code and Message with a BannerData payload in Data.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class BannerResult extends Jsonable {
    public int Code;
    public String Message;
    public BannerData Data;
}
