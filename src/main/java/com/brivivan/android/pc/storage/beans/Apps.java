/*
 * A list of apps with a start value that is 0 unless set.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class Apps extends Jsonable
{
    public ArrayList<App> apps = new ArrayList<App>();
    public int start = 0;
}
