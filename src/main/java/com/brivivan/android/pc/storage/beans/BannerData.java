/*
 * Holds a List of Banner items alongside an int Total count.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.List;

public class BannerData extends Jsonable {
    public int Total;
    public List<Banner> Items;
}
