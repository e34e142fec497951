/*
 * Jsonable bean of three public fields with an empty no-argument constructor.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

public class DownloadUrlV2 extends Jsonable {

	public String	loadid;
	public int		state;
	public String	url;

	public DownloadUrlV2() {

	}
}
