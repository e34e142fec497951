/*
 * One feed entry, holding a single App.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class Feed extends Jsonable
{
    public App app;
}
