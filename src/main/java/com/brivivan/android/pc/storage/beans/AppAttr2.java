/*
 * Holds four int app attributes: neednet, scan, needgp and ad.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

public class AppAttr2 extends Jsonable {
    public int neednet;
    public int scan;
    public int needgp;
    public int ad;
}
