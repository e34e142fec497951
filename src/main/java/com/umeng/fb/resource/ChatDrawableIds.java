/*
 * Resolves three drawable resource names to ids. Each getter passes the context to c.a and then
 * returns what c.c gives for its name.
 */
package com.umeng.fb.resource;

import android.content.Context;

import com.umeng.common.c;

public class ChatDrawableIds {
	public static int getReplyLeftBg(Context context) {
		c.a(context);
		return c.c("umeng_fb_reply_left_bg");
	}
	public static int getReplyRightBg(Context context) {
		c.a(context);
		return c.c("umeng_fb_reply_right_bg");
	}
	public static int getStatusbarIcon(Context context) {
		c.a(context);
		return c.c("umeng_fb_statusbar_icon");
	}
	
}
