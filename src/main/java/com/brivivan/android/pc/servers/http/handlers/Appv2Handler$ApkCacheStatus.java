/*
 * JSON body for the APK cache state, holding one int status.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.common.Jsonable;

public class Appv2Handler$ApkCacheStatus extends Jsonable
{
	public int status;
	
}
