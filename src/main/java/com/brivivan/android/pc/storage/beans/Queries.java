/*
 * Holds Query entries; the list starts empty.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class Queries extends Jsonable
{
	public ArrayList<Query> queryList = new ArrayList<Query>();

}
