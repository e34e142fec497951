/*
 * A named group of apps; its list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class AppManager extends Jsonable
{
    public ArrayList<App> apps = new ArrayList<App>();
    public String name;
}
