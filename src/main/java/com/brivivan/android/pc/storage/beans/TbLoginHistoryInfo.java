/*
 * A login record with code, status, token and uid; UserStorage drops it when safety settings
 * change.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class TbLoginHistoryInfo extends Jsonable
{
	public int code;
	public String status;
	public String token;
	public String uid;
    public String data[];
}
