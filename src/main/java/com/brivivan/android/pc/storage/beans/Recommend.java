/*
 * Apps with a status code and the warning and erroor strings; apps starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class Recommend extends Jsonable
{
    public ArrayList<App> apps = new ArrayList<App>();
    public String erroor;
    public int status;
    public String warning;
}
