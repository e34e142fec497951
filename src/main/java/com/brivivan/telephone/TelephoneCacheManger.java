/*
 * Clears the contact lookup cache and the conversation-contact list together, so later lookups and
 * name searches read the stores again.
 */
package com.brivivan.telephone;

import android.content.Context;

import com.brivivan.common.ContactsUtils2;
import com.brivivan.sms.ThreadContactCache;

/**
 * Drops what was cached of contacts and conversations, so that the next lists read them anew.
 */
public class TelephoneCacheManger {

    public static void refresh(Context context) {
        ContactsUtils2.clearCache();
        ThreadContactCache.clear();
    }
}
