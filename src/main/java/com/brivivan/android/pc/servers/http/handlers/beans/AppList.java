/*
 * Jsonable container that pairs a list of AppInfo entries with count, order, sort and apktype
 * integers.
 */
package com.brivivan.android.pc.servers.http.handlers.beans;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

public class AppList extends Jsonable{
	public int count;
	public int order;
	public int sort;
	public int apktype;
	public ArrayList<AppInfo> list;
}
