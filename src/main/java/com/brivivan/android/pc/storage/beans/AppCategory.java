package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;
import java.util.Map;

/**
 * One category entry inside an app.
 */
public class AppCategory extends Jsonable
{
    public String alias;
    public String icon;
    public long id;
    public String name;
    public String type;
    /** Names of the subcategories. */
    public ArrayList<String> sonList = new ArrayList<String>();
    /** One {"text": name} map per sonList entry, for the subcategory grid. */
    public ArrayList<Map<String, Object>> sonMap = new ArrayList<Map<String, Object>>();
    public ArrayList<String> subCategory = new ArrayList<String>();
}
