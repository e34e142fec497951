/*
 * Maps four slide animation resource names to integer ids. Each getter hands the context to
 * c.a(Context) and then returns what c.a(String) gives for its name.
 */
package com.umeng.fb.resource;

import android.content.Context;

import com.umeng.common.c;

public class AnimationIds {
	public static int getSlideInFromLeft(Context context) {
		c.a(context);
		return c.a("umeng_fb_slide_in_from_left");
	}

	public static int getSlideOutFromLeft(Context context) {
		c.a(context);
		return c.a("umeng_fb_slide_out_from_left");
	}

	public static int getSlideInFromRight(Context context) {
		c.a(context);
		return c.a("umeng_fb_slide_in_from_right");
	}

	public static int getSlideOutFromRight(Context context) {
		c.a(context);
		return c.a("umeng_fb_slide_out_from_right");
	}

	
}
