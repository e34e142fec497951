/*
 * Builds identifier strings and a JSON description of the device and app. Both id builders append
 * the current time in milliseconds and a random number from 1000 to 9999, so two ids made in the
 * same millisecond can still differ. The user id also embeds two values taken from the context.
 * collectDeviceInfo adds every field inside one try block, so a failure partway returns the fields
 * added before it.
 */
package com.umeng.fb.device;

import android.content.Context;
import android.os.Build;

import com.umeng.common.b;

import org.json.JSONObject;

public class DeviceInfo {
	private static final String TAG = DeviceInfo.class.getName();

	/**
	 * create user id
	 */
	public static String createUserId(Context context) {
		String time = String.valueOf(System.currentTimeMillis());
		String key = b.j(context);
		String idmd5 = b.d(context);
		// Math.random() is in [0, 1), so the cast gives 1000 to 9999; for example, 0.5 gives 1000
		// + 4500 = 5500.
		int random = (int) (1000 + Math.random() * 9000);
		// The time and the random digits are joined with no separator, so the result reads "FB[",
		// key, "_", idmd5, "]", the millisecond digits, and then four random digits.
		String userId = "FB[" + key + "_" + idmd5 + "]" + time
				+ String.valueOf(random);
		return userId;
	}

	/**
	 * create reply id
	 */
	public static String createReplyId() {
		String time = String.valueOf(System.currentTimeMillis());
		int random = (int) (1000 + Math.random() * 9000);
		String id = "RP" + time + String.valueOf(random);
		return id;
	}

	/**
	 * collect some useful information about device , return them in json format
	 */
	public static JSONObject collectDeviceInfo(Context context) {
		JSONObject deviceInfo = new JSONObject();
		try {
			deviceInfo.put("device_id", b.c(context));
			deviceInfo.put("idmd5", b.d(context));
			deviceInfo.put("device_model", android.os.Build.MODEL);
			deviceInfo.put("appkey", b.j(context));
			deviceInfo.put("channel", b.l(context));
			deviceInfo.put("app_version", b.b(context));
			deviceInfo.put("version_code", b.a(context));
			deviceInfo.put("sdk_type", "Android");
			deviceInfo.put("sdk_version", "4.3.1.20130620");
			deviceInfo.put("os", "Android");
			deviceInfo.put("os_version", android.os.Build.VERSION.RELEASE);
			deviceInfo.put("country", b.i(context)[0]);
			deviceInfo.put("language", b.i(context)[1]);
			deviceInfo.put("timezone", b.h(context));
			deviceInfo.put("resolution", b.k(context));
			deviceInfo.put("access", b.f(context)[0]);
			deviceInfo.put("access_subtype", b.f(context)[1]);
			deviceInfo.put("carrier", b.e(context));
			deviceInfo.put("cpu", b.a());
			deviceInfo.put("package", b.m(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceInfo;
	}
}
