package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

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
}
