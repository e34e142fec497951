/*
 * JSON body holding the system and user app counts from appCount.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.common.Jsonable;

public class Appv2Handler$AppCount extends Jsonable
{
	public long sys;
	public long user;
}
