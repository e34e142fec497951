/*
 * Identifiers for the ad SDK: one application ID plus one placement ID per ad format.
 * SplashActivity uses APP_ID and SPLASH_POS_ID.
 */
package com.brivivan.android.pc.ui.market.splash;

public class Constants {
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String SPLASH_POS_ID = "YOUR_POS_ID_1";
	public static final String BANNER_POS_ID = "YOUR_POS_ID_2";
	public static final String NATIVE_POS_ID = "YOUR_POS_ID_3";
	public static final String INTERSTITIAL_POS_ID = "YOUR_POS_ID_4";
	public static final String REWARD_POS_ID = "YOUR_POS_ID_3";
	public static final String FEED_POS_ID = "YOUR_POS_ID_5";
	public static final String OTHER_POS_ID = "YOUR_POS_ID_6";
}
