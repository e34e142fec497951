/*
 * Reports a likely date shift by checking the newest inbox message, unless the user opted out
 * through a stored preference flag that dontMind sets.
 */
package com.brivivan.sms;

import android.content.Context;

import com.brivivan.common.Pref;

import java.util.ArrayList;

/**
 * Tells whether message dates look shifted (received messages dated in the future), which some
 * phones do; the PC client then asks the user for an offset, or is told not to ask again.
 */
public class SDSmsOffsetChecker {
    public static final String KEY_DONT_MIND = "sms_offset_dont_mind";
    /** Dates more than this far in the future count as shifted. */
    public static final long TOLERANCE = 60 * 60 * 1000L;

    public static boolean check(Context context) {
        // Once the flag is 1 the check stays off; nothing here resets it.
        if (Pref.iGetInt(KEY_DONT_MIND, context, 0) == 1) {
            return false;
        }
        long now = System.currentTimeMillis();
        ArrayList<SmsStore.Message> list = SmsStore.query(context, "type=?",
                new String[] {String.valueOf(SmsStore.TYPE_INBOX)}, "date DESC");
        // Only the newest inbox date counts. With the one-hour tolerance, a message dated 90
        // minutes ahead counts as shifted, while one 30 minutes ahead does not; an empty inbox
        // gives false.
        return !list.isEmpty() && list.get(0).date > now + TOLERANCE;
    }

    public static void dontMind(Context context) {
        Pref.iSaveInt(KEY_DONT_MIND, context, 1);
    }
}
