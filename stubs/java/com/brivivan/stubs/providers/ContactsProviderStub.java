/*
 * Builds raw_contacts, data and groups tables and a contacts view that groups raw contacts by
 * contact_id, or by their own id when that is null; display_name is the greatest name row in the
 * group.
 */
package com.brivivan.stubs.providers;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the device's contacts provider (authority "com.android.contacts"): the
 * raw_contacts, data and groups tables with the columns of ContactsContract, the contacts that
 * its raw contacts make (read only: one per contact_id, or per raw contact that has none), and
 * the phone_lookup/NUMBER look-up (display name and photo id of the contact holding that number).
 */
public class ContactsProviderStub extends SqliteTableProvider {
    public static final String AUTHORITY = "com.android.contacts";
    public static final String PHONE = "vnd.android.cursor.item/phone_v2";
    public static final String NAME = "vnd.android.cursor.item/name";
    public static final String PHOTO = "vnd.android.cursor.item/photo";

    @Override
    protected String[] schema() {
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0,"
                + " is_super_primary INTEGER DEFAULT 0, data_version INTEGER DEFAULT 0");
        for (int i = 1; i <= 14; i++) {
            data.append(", data").append(i).append(" TEXT");
        }
        data.append(", data15 BLOB)");
        return new String[] {
                "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " deleted INTEGER DEFAULT 0, account_name TEXT, account_type TEXT, starred INTEGER DEFAULT 0,"
                        + " times_contacted INTEGER DEFAULT 0, last_time_contacted INTEGER DEFAULT 0)",
                data.toString(),
                "CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT,"
                        + " title TEXT, deleted INTEGER DEFAULT 0, group_visible INTEGER DEFAULT 1)",
                "CREATE VIEW contacts AS SELECT IFNULL(r.contact_id, r._id) AS _id, MAX(n.data1) AS display_name,"
                        + " COUNT(p._id) > 0 AS has_phone_number, MAX(r.starred) AS starred,"
                        + " MAX(r.times_contacted) AS times_contacted, MAX(r.last_time_contacted) AS last_time_contacted"
                        + " FROM raw_contacts r LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = '" + NAME + "'"
                        + " LEFT JOIN data p ON p.raw_contact_id = r._id AND p.mimetype = '" + PHONE + "'"
                        + " WHERE r.deleted = 0 GROUP BY IFNULL(r.contact_id, r._id)"
        };
    }

    @Override
    protected String table(List<String> segments) {
        if (segments.size() != 1) {
            return null;
        }
        String s = segments.get(0);
        if ("raw_contacts".equals(s) || "data".equals(s) || "groups".equals(s) || "contacts".equals(s)) {
            return s;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segs = uri.getPathSegments();
        // Unlike the platform's look-up, which compares numbers loosely and returns contact ids,
        // this one matches the number only as exact text, returns the raw contact's id, and
        // ignores the projection, selection and sort order.
        if (segs.size() == 2 && "phone_lookup".equals(segs.get(0))) {
            String number = segs.get(1);
            return db().rawQuery("SELECT r._id AS _id, n.data1 AS display_name, p.data1 AS number,"
                    + " IFNULL((SELECT ph._id FROM data ph WHERE ph.raw_contact_id = r._id AND ph.mimetype = ?), 0)"
                    + " AS photo_id"
                    + " FROM data p JOIN raw_contacts r ON r._id = p.raw_contact_id"
                    + " LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = ?"
                    + " WHERE p.mimetype = ? AND r.deleted = 0 AND p.data1 = ?",
                    new String[] {PHOTO, NAME, PHONE, number});
        }
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
