/*
 * Holds the AppManager groups; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class AppManagers extends Jsonable
{
    public ArrayList<AppManager> appManager = new ArrayList<AppManager>();
}
