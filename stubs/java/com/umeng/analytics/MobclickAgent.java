// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK), which no registry serves.
// Only the members that the project calls. Analytics are not rebuilt: every call does nothing and
// nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Session and event statistics; all calls are dropped. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
