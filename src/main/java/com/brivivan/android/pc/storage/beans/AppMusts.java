/*
 * Holds the AppMust groups; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class AppMusts extends Jsonable
{
    public ArrayList<AppMust> appMusts = new ArrayList<AppMust>();
}
