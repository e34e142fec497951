/*
 * One Special entry: alias, name, description, id, creation and modification strings, counts, type
 * and thumbnails.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class Special extends Jsonable
{
    public String alias;
    public String creation;
    public String description;
    public int downloadCount;
    public String modification;
    public String name;
    public Special$Thumbnails thumbnails;
    public int type;
    public String id;
    public int appsCount;
}
