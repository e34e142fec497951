/*
 * Page of Gift entries in Items, with an int Total count.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

public class GiftsData extends Jsonable {

    public int Total;
    public ArrayList<Gift> Items;
}
