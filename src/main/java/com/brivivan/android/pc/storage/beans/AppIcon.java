/*
 * Holds the two icon strings, px78 and px256, that App.icons refers to.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class AppIcon extends Jsonable
{
    public String px78;
    public String px256;
}
