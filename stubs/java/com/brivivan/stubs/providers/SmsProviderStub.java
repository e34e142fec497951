/*
 * Every path of at most one segment maps to the single sms table; inbox and sent add a type filter
 * to query, update and delete, and force that type on insert. Insert fills a missing date with the
 * current time and a missing thread_id from the first row with the same address, else one above
 * the largest thread_id.
 */
package com.brivivan.stubs.providers;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Stand-in for the device's SMS provider (authority "sms"): content://sms, content://sms/inbox,
 * content://sms/sent and content://sms/ID over one "sms" table. A message inserted without a
 * thread_id joins the thread of its address, or starts a new one, as the real provider does.
 */
public class SmsProviderStub extends SqliteTableProvider {
    public static final String AUTHORITY = "sms";

    @Override
    protected String[] schema() {
        return new String[] {
                "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                        + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, read INTEGER DEFAULT 0,"
                        + " seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER DEFAULT 1, body TEXT)"
        };
    }

    @Override
    protected String table(List<String> segments) {
        return segments.size() <= 1 ? "sms" : null;
    }

    private static int typeOf(Uri uri) {
        List<String> segs = tableSegments(uri);
        if (segs.isEmpty()) {
            return 0;
        }
        if ("inbox".equals(segs.get(0))) {
            return 1;
        }
        if ("sent".equals(segs.get(0))) {
            return 2;
        }
        return 0;
    }

    private static String withType(Uri uri, String selection) {
        int type = typeOf(uri);
        if (type == 0) {
            return selection;
        }
        return TextUtils.isEmpty(selection) ? "type=" + type : "(" + selection + ") AND type=" + type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, withType(uri, selection), selectionArgs, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues cv = values == null ? new ContentValues() : new ContentValues(values);
        int type = typeOf(uri);
        if (type != 0) {
            cv.put("type", type);
        }
        if (!cv.containsKey("date")) {
            cv.put("date", System.currentTimeMillis());
        }
        if (!cv.containsKey("thread_id")) {
            long tid = -1;
            Cursor c = db().rawQuery("SELECT thread_id FROM sms WHERE address=? LIMIT 1",
                    new String[] {cv.getAsString("address")});
            try {
                if (c.moveToFirst()) {
                    tid = c.getLong(0);
                }
            } finally {
                c.close();
            }
            if (tid < 0) {
                Cursor m = db().rawQuery("SELECT IFNULL(MAX(thread_id), 0) + 1 FROM sms", null);
                try {
                    m.moveToFirst();
                    tid = m.getLong(0);
                } finally {
                    m.close();
                }
            }
            cv.put("thread_id", tid);
        }
        Uri row = super.insert(Uri.parse("content://sms"), cv);
        if (row != null) {
            // as the real provider does, it tells the new row's URI (content://sms/ID), which the
            // observers of content://sms/ hear
            getContext().getContentResolver().notifyChange(row, null);
        }
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, withType(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, withType(uri, selection), selectionArgs);
    }
}
