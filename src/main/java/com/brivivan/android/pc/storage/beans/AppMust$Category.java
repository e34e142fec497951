/*
 * A named category of an AppMust; the constructor ignores its argument.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class AppMust$Category extends Jsonable
{
    public String name;

    public AppMust$Category(AppMust must)
    {
    }
}
