/*
 * Manages the device picture through fixed cache paths under dir, default images read from raw
 * resources, and a sync through DevicePhotoHttpHandler, which is handed this object. The sync runs
 * at most once a day; startSyncInBackground runs it on a fresh thread.
 */
package com.brivivan.android.pc.servers.http.handlers.beans;

import android.content.Context;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.DevicePhotoHttpHandler;
import com.brivivan.common.Pref;
import com.brivivan.common.Res;

import java.io.File;

public class DevicePhoto {
	public static final String LAST_QUERY_KEY = "device_photo_last_query";
	/**
	 * 24 * 3600 * 1000 = 86,400,000 ms, the minimum gap between two syncs.
	 */
	public static final long ONE_DAY_MILLIS = 24*3600*1000L;
	
	private Context context;
	private String dir;

	public DevicePhoto(Context context, String dir) {
		this.context = context;
		this.dir = dir;
	}

	public final String getSmallPngPath() {
		return dir + "/device_small_png";
	}
	
	public final String getLargeJpgPath() {
		return dir + "/device_large_jpg";
	}
	
	private boolean isSmallCached() {
		File f = new File(getSmallPngPath());
		return f.exists() && f.length() > 0;
	}
	
	private boolean isLargeCached() {
		File f = new File(getLargeJpgPath());
		return f.exists() && f.length() > 0;
	}
	
	private void deleteCached() {
		new File(getSmallPngPath()).delete();
		new File(getLargeJpgPath()).delete();
	}
	
	public final byte[] readSmallPng() {
        return Res.Raw.read(context, R.raw.phone_small_default);
	}
	
	public final byte[] readLargePng() {
        return Res.Raw.read(context, R.raw.phone_large_default);
	}
	
	/**
	 * Static, so a sync in progress blocks syncPhotos on every DevicePhoto instance in this
	 * process.
	 */
	private static boolean querying = false;
	
	public final void syncPhotos() {
		if (querying) {
			return;
		}
		// A missing key yields -1, so the first run always passes the check. Example: a sync at
		// 10:00 and a new call at 09:00 the next day are 23 hours apart, which is under
		// ONE_DAY_MILLIS, so the call returns.
		long lastQuery = Pref.iGetLong(LAST_QUERY_KEY, context, -1);
		long now = System.currentTimeMillis();
		if (now - lastQuery < ONE_DAY_MILLIS) {
			return;
		}
		
		// The timestamp is saved before the request, so a failed attempt also waits a full day
		// before the next try.
		Pref.iSaveLong(LAST_QUERY_KEY, context, now);
		querying = true;
		try {
			DevicePhotoHttpHandler h = new DevicePhotoHttpHandler(context, this);
			h.requestPhoto();
			h.downloadPhotos();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			querying = false;
		}
	}
	
	public final void startSyncInBackground() {
		new Thread() {
			public void run() {
				syncPhotos();
			};
		}.start();
	}
}
