/*
 * Holds a single tag string of an App.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class Tag extends Jsonable
{
    public String tag;
}
