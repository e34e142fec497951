/*
 * An update answer holding user apps and system apps, both starting empty; UpdateStorage reads
 * userApps first.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class Updates extends Jsonable
{
    public ArrayList<App> userApps =  new ArrayList<App>();
    public ArrayList<App> sysApps =  new ArrayList<App>();
}
