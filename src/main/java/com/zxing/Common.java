package com.zxing;

public class Common {
	/**
	 * Mutable static flags shared by every user of this class.
	 */
	public static boolean debug = false;
	public static String scanPrompt="Scan QR at:";
	/**
	 * Fixed int ids in the 0x7f06 range; the numbering does not follow declaration order, for
	 * example viewId02 is 0x7f060010.
	 */
	public static final class id{
		
		public static final int viewId01 = 0x7f060000;
		public static final int viewId02 = 0x7f060010;
		public static final int viewId03 = 0x7f060001;
		public static final int viewId04 = 0x7f060002;
		public static final int viewId05 = 0x7f060003;
		public static final int viewId06 = 0x7f060004;
		public static final int viewId07 = 0x7f060005;
		public static final int viewId08 = 0x7f060006;
		public static final int viewId09 = 0x7f06000f;
		public static final int viewId10 = 0x7f06000c;
		public static final int viewId11 = 0x7f060007;
		public static final int viewId12 = 0x7f060008;
		public static final int viewId13 = 0x7f060009;
		public static final int viewId14 = 0x7f06000a;
		public static final int viewId15 = 0x7f06000b;
		public static final int viewId16 = 0x7f06000e;
		public static final int viewId17 = 0x7f06000d;
	}
}
