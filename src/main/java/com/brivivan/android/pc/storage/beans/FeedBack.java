/*
 * Carries a state code and a date string.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class FeedBack extends Jsonable
{
	public int  state;
	public String date;
}
