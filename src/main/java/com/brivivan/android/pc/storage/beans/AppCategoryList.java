/*
 * Holds a category list under any of three field names, app, Items or data, each starting empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class AppCategoryList extends Jsonable
{
    public ArrayList<AppCategory> app = new ArrayList<AppCategory>();



    /**
     * Swaps in the given list itself, not a copy.
     */
    public void replaceApp(ArrayList<AppCategory> apps)
    {
        this.app = apps;
    }
    /** The categories, as the newer category answer names them. */
    public ArrayList<AppCategory> Items = new ArrayList<AppCategory>();
    public ArrayList<AppCategory> data = new ArrayList<AppCategory>();
}
