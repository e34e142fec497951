/*
 * Keeps one process-wide list that pairs each conversation with its contact name, number and photo
 * id. The list is built lazily on the first search from SmsStore.threads and the contact lookups.
 * clear drops it so the next search rebuilds it, and searchByName filters it by contact name.
 */
package com.brivivan.sms;

import android.content.Context;

import com.brivivan.common.ContactsUtils2;

import java.util.ArrayList;
import java.util.Map;

/**
 * The conversations with the contact each one is with, for the search by contact name.
 */
public class ThreadContactCache {
    private static ThreadContactCache sInstance;
    private final Context context;
    private ArrayList<ThreadContact> contacts;

    /** A conversation and its contact. */
    public static class ThreadContact {
        public long thread_id;
        public String display_name;
        public String phone_number;
        public long photo_id;
    }

    private ThreadContactCache(Context context) {
        // Holds the application context when there is one, so the singleton doesn't keep a
        // shorter-lived context alive.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized ThreadContactCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ThreadContactCache(context);
        }
        return sInstance;
    }

    /** Forgets what was read, so that the next search reads the stores again. */
    public static synchronized void clear() {
        if (sInstance != null) {
            sInstance.contacts = null;
        }
    }

    /**
     * Builds the list only when none is held. A thread's number comes from its newest message.
     */
    private synchronized ArrayList<ThreadContact> load() {
        if (contacts == null) {
            ArrayList<ThreadContact> list = new ArrayList<ThreadContact>();
            for (Map.Entry<Long, ArrayList<SmsStore.Message>> e : SmsStore.threads(context).entrySet()) {
                ThreadContact tc = new ThreadContact();
                tc.thread_id = e.getKey();
                tc.phone_number = e.getValue().get(0).address;
                tc.display_name = ContactsUtils2.getContactNameByNumber(tc.phone_number, context);
                tc.photo_id = ContactsUtils2.getContactPhotoIdByNumber(tc.phone_number, context);
                list.add(tc);
            }
            contacts = list;
        }
        return contacts;
    }

    /** The conversations whose contact name holds the key (case ignored). */
    public ArrayList<ThreadContact> searchByName(String key) {
        ArrayList<ThreadContact> result = new ArrayList<ThreadContact>();
        // Matching lower-cases both sides with the default locale. Threads without a contact name
        // never match, and an empty key matches every named thread.
        String k = key.toLowerCase();
        for (ThreadContact tc : load()) {
            if (tc.display_name != null && tc.display_name.toLowerCase().contains(k)) {
                result.add(tc);
            }
        }
        return result;
    }
}
