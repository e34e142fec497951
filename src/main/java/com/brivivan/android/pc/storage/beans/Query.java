/*
 * Holds a single query string.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class Query extends Jsonable
{
    public String query;
}
