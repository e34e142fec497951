/*
 * Feed entries with a start value; data starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class FeedList extends Jsonable
{
    public ArrayList<Feed> data = new ArrayList<Feed>();
    public int start;
}
