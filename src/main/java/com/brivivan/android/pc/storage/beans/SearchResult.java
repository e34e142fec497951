/*
 * Found apps and a total; only total is package-private.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class SearchResult extends Jsonable
{
	  public ArrayList<App> apps =  new ArrayList<App>();
	  int total;
}
