package com.brivivan.android.pc.configs;

/**
 * The field is public and not final, so any class can replace the URL at runtime.
 */
public class ConstantUrls {

	/**
	 * 设备拍照页面URL（p2）
	 */
	public static String DEVICE_PHOTO_URL = "https://server.example/p/p2/phone/devicePhoto.html";

}
