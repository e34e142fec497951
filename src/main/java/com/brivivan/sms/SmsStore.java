package com.brivivan.sms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads and writes the phone's SMS store (content://sms) for the PC server's SMS pages.
 * Threads are formed from the messages' thread_id, so they need no other table.
 */
public class SmsStore {
    public static final Uri SMS_URI = Uri.parse("content://sms");
    /**
     * read takes columns by position, so this order must match the indexes used there.
     */
    public static final String[] COLUMNS = {"_id", "thread_id", "address", "date", "read", "type", "body"};

    public static final int TYPE_INBOX = 1;
    public static final int TYPE_SENT = 2;

    /** One message row. */
    public static class Message {
        public long id;
        public long thread_id;
        public String address;
        public long date;
        public int read;
        public int type;
        public String body;
    }

    static Message read(Cursor c) {
        Message m = new Message();
        m.id = c.getLong(0);
        m.thread_id = c.getLong(1);
        m.address = c.getString(2);
        m.date = c.getLong(3);
        m.read = c.getInt(4);
        m.type = c.getInt(5);
        m.body = c.getString(6);
        return m;
    }

    /** The messages that match, newest first unless sortOrder says otherwise. */
    public static ArrayList<Message> query(Context context, String selection, String[] args, String sortOrder) {
        ArrayList<Message> list = new ArrayList<Message>();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(SMS_URI, COLUMNS, selection, args,
                    sortOrder == null ? "date DESC" : sortOrder);
            // A null cursor gives an empty list. The cursor is always closed, even when reading a
            // row throws.
            if (c != null) {
                while (c.moveToNext()) {
                    list.add(read(c));
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    public static Message get(Context context, long id) {
        ArrayList<Message> list = query(context, "_id=?", new String[] {String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Messages grouped by thread, each thread's list newest first, threads by newest message. */
    public static LinkedHashMap<Long, ArrayList<Message>> threads(Context context) {
        LinkedHashMap<Long, ArrayList<Message>> map = new LinkedHashMap<Long, ArrayList<Message>>();
        // The map keeps insertion order and rows arrive newest first, so each thread is inserted
        // at its newest message; that orders the threads without a sort.
        for (Message m : query(context, null, null, "date DESC")) {
            ArrayList<Message> list = map.get(m.thread_id);
            if (list == null) {
                list = new ArrayList<Message>();
                map.put(m.thread_id, list);
            }
            list.add(m);
        }
        return map;
    }

    /** The thread that already holds messages of this address, or -1. */
    public static long findThreadId(Context context, String address) {
        // The address must match exactly; the thread of the newest such message is returned.
        ArrayList<Message> list = query(context, "address=?", new String[] {address}, "date DESC");
        return list.isEmpty() ? -1 : list.get(0).thread_id;
    }

    /** A thread id for a new conversation: one above the largest known. */
    public static long newThreadId(Context context) {
        // Scans every message; with no messages at all the result is 1.
        long max = 0;
        for (Message m : query(context, null, null, "date DESC")) {
            max = Math.max(max, m.thread_id);
        }
        return max + 1;
    }

    public static Uri insert(Context context, long threadId, String address, String body, long date, int type, int read) {
        ContentValues cv = new ContentValues();
        // A negative thread id leaves thread_id out of the row.
        if (threadId >= 0) {
            cv.put("thread_id", threadId);
        }
        cv.put("address", address);
        cv.put("body", body);
        cv.put("date", date);
        cv.put("type", type);
        cv.put("read", read);
        return context.getContentResolver().insert(SMS_URI, cv);
    }
}
