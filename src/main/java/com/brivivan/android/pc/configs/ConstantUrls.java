package com.brivivan.android.pc.configs;

/**
 * The field is public and not final, so any class can replace the URL at runtime. Its first value
 * comes from the backend setting (BackendSettings) when the class loads.
 */
public class ConstantUrls {

	/**
	 * 设备拍照页面URL（p2）
	 */
	public static String DEVICE_PHOTO_URL = BackendSettings.url("/p/p2/phone/devicePhoto.html");

}
