/*
 * Holds settings for the scan screen and re-exports seventeen view ids from the app's generated R
 * class under a nested id class. debug and scanPrompt are public and non-final, so any code can
 * change them and every reader sees the change.
 */
package com.zxing;

import com.brivivan.android.pc.R;

public class Common {
	public static boolean debug = false;
	public static String scanPrompt="Scan QR at:";
	/**
	 * Ids for the views that the scan screen builds, declared in res/values/ids_pins.xml.
	 */
	public static final class id{
		
		/**
		 * Each constant copies the matching R.id value, so view-building code can use these names
		 * without importing R directly.
		 */
		public static final int viewId01 = R.id.viewId01;
		public static final int viewId02 = R.id.viewId02;
		public static final int viewId03 = R.id.viewId03;
		public static final int viewId04 = R.id.viewId04;
		public static final int viewId05 = R.id.viewId05;
		public static final int viewId06 = R.id.viewId06;
		public static final int viewId07 = R.id.viewId07;
		public static final int viewId08 = R.id.viewId08;
		public static final int viewId09 = R.id.viewId09;
		public static final int viewId10 = R.id.viewId10;
		public static final int viewId11 = R.id.viewId11;
		public static final int viewId12 = R.id.viewId12;
		public static final int viewId13 = R.id.viewId13;
		public static final int viewId14 = R.id.viewId14;
		public static final int viewId15 = R.id.viewId15;
		public static final int viewId16 = R.id.viewId16;
		public static final int viewId17 = R.id.viewId17;
	}
}
