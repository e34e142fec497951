package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;

/**
 * One page of apps; Total is the server's full count, not Items.size().
 */
public class AppsData extends Jsonable {
    public int Total;
    public ArrayList<App> Items;
    /** "SUCCESS" when the request went through (the category answer). */
    public String status;
    public ArrayList<App> data = new ArrayList<App>();
}
