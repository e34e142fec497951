/*
 * The apps of one AppMust category; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class AppMust extends Jsonable
{
    public ArrayList<App> apps = new ArrayList<App>();
    public AppMust$Category category;
}
