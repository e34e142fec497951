/*
 * Reads and edits the Android contacts provider for the PC client. The top part maps phone numbers
 * to a contact's name and photo id through a PhoneLookup query, and its results, misses included,
 * stay in a static cache until clearCache(). The writes that can change a name, number or photo
 * call clearCache(), so later lookups query afresh. The lower part works on raw contacts and their
 * data rows: name, phone, email, group and photo, each a mimetype with its value in data1. From
 * these it builds the JSON texts of the contact and group pages.
 */
package com.brivivan.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Contact look-ups by phone number (names and photos), kept in a small cache.
 */
public class ContactsUtils2 {
    /**
     * Holds {name, photo id} per number, or null for a number with no contact, so misses are not
     * queried again; entries leave only through clearCache, and every access runs under the class
     * lock of the synchronized methods.
     */
    private static final HashMap<String, String[]> sLookupCache = new HashMap<String, String[]>();

    public static synchronized void clearCache() {
        sLookupCache.clear();
    }

    /** {display name, photo id} of the contact with the number, or null when there is none. */
    private static synchronized String[] lookup(String number, Context context) {
        // Empty or null numbers are neither queried nor cached.
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        // Uses containsKey rather than a null check on get, so a cached miss counts as a hit.
        if (sLookupCache.containsKey(number)) {
            return sLookupCache.get(number);
        }
        String[] found = null;
        Cursor c = null;
        try {
            // Uri.encode escapes characters such as + and # so that the number stays one path
            // segment of the filter URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            c = context.getContentResolver().query(uri,
                    new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_ID},
                    null, null, null);
            // Only the first row is used, so when several contacts share the number the provider's
            // first one wins.
            if (c != null && c.moveToFirst()) {
                found = new String[] {c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)),
                        c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_ID))};
            }
        } catch (Exception e) {
            // A failed query is cached below as a miss, like any number without a contact.
            found = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        sLookupCache.put(number, found);
        return found;
    }

    /** The name of the contact with this number, or null. */
    public static String getContactNameByNumber(String number, Context context) {
        String[] found = lookup(number, context);
        // found[0] itself can be null when the contact has no display name.
        return found == null ? null : found[0];
    }

    /** The photo id of the contact with this number, 0 when it has none. */
    public static long getContactPhotoIdByNumber(String number, Context context) {
        String[] found = lookup(number, context);
        // The provider gives the photo id as text, null when the contact has no photo; that case
        // and unparsable text both read as 0.
        if (found == null || found[1] == null) {
            return 0;
        }
        try {
            return Long.parseLong(found[1]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sets (or with null data removes) the photo of the raw contact. */
    public static void setContactPhoto(byte[] data, long rawContactId, Context context) {
        // Selects the photo data rows of this raw contact; the same selection serves the delete
        // and the update.
        String where = ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?";
        String[] args = {String.valueOf(rawContactId), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE};
        if (data == null) {
            context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI, where, args);
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.CommonDataKinds.Photo.PHOTO, data);
        int updated = context.getContentResolver().update(ContactsContract.Data.CONTENT_URI, cv, where, args);
        // Updates first and inserts only when no row was changed, so a raw contact keeps a single
        // photo row: a first photo inserts one, and a second photo replaces its bytes.
        if (updated == 0) {
            cv.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            cv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
        }
        // The photo id cached for this contact's numbers may have changed, so all lookups start
        // afresh.
        clearCache();
    }

    // ------------------------------------------------------------------ raw contacts and groups
    // Contacts are named by their raw contact id throughout, so lists, details and edits agree.

    static final String DATA_PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    static final String DATA_NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    static final String DATA_EMAIL = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;
    static final String DATA_GROUP = ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE;
    static final String DATA_PHOTO = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE;

    /** The first data1 values of one kind of a raw contact. */
    static java.util.ArrayList<String> dataValues(Context context, long rawId, String mimetype) {
        java.util.ArrayList<String> values = new java.util.ArrayList<String>();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[] {ContactsContract.Data.DATA1},
                    ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                    new String[] {String.valueOf(rawId), mimetype}, ContactsContract.Data._ID + " ASC");
            while (c != null && c.moveToNext()) {
                values.add(c.getString(0));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return values;
    }

    /** Raw contact ids (not deleted) that the selection of raw_contacts picks, by id. */
    public static java.util.ArrayList<Long> rawContactIds(Context context, String selection, String[] args) {
        java.util.ArrayList<Long> ids = new java.util.ArrayList<Long>();
        Cursor c = null;
        try {
            // deleted=0 is always added and the caller's selection goes in parentheses, so an OR
            // inside it cannot lift that filter: null gives just "deleted=0", and "starred=1"
            // gives "deleted=0 AND (starred=1)".
            String sel = ContactsContract.RawContacts.DELETED + "=0" + (selection == null ? "" : " AND (" + selection + ")");
            c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[] {ContactsContract.RawContacts._ID}, sel, args, ContactsContract.RawContacts._ID + " ASC");
            while (c != null && c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ids;
    }

    /**
     * Returns the raw contact whose phone row equals the number exactly, so "555 1234" does not
     * find a row stored as "5551234"; it gives the first match, or -1 when there is none.
     */
    static long rawIdByNumber(Context context, String number) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[] {ContactsContract.Data.RAW_CONTACT_ID},
                    ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.DATA1 + "=?",
                    new String[] {DATA_PHONE, number}, null);
            return c != null && c.moveToFirst() ? c.getLong(0) : -1;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Returns the raw contact's starred flag, or 0 when no row has this id.
     */
    static int starred(Context context, long rawId) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[] {ContactsContract.RawContacts.STARRED}, ContactsContract.RawContacts._ID + "=?",
                    new String[] {String.valueOf(rawId)}, null);
            return c != null && c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Builds the list entry of a contact: its first structured name's data1 (the display name) or
     * empty text, every phone number, and the starred flag, each part from its own query.
     */
    static org.json.JSONObject summary(Context context, long rawId) throws org.json.JSONException {
        org.json.JSONObject o = new org.json.JSONObject();
        java.util.ArrayList<String> names = dataValues(context, rawId, DATA_NAME);
        o.put("id", rawId);
        o.put("name", names.isEmpty() ? "" : names.get(0));
        o.put("numbers", new org.json.JSONArray(dataValues(context, rawId, DATA_PHONE)));
        o.put("starred", starred(context, rawId));
        return o;
    }

    /**
     * Only data1 is set; columns such as the phone or email type are left to the provider's
     * defaults.
     */
    static void insertData(Context context, long rawId, String mimetype, String value) {
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        cv.put(ContactsContract.Data.MIMETYPE, mimetype);
        cv.put(ContactsContract.Data.DATA1, value);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
    }

    /** Group membership of raw contacts. */
    public static class GroupsUtils {
        public static void addToGroup(Context context, long rawId, long groupId) {
            // Group ids are stored as text in data1, so the check compares the text form, and an
            // existing membership adds no second row.
            if (!dataValues(context, rawId, DATA_GROUP).contains(String.valueOf(groupId))) {
                insertData(context, rawId, DATA_GROUP, String.valueOf(groupId));
            }
        }

        public static void removeFromGroup(Context context, long rawId, long groupId) {
            // Removes every matching membership row; when there is none, nothing changes.
            context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI,
                    ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=? AND "
                            + ContactsContract.Data.DATA1 + "=?",
                    new String[] {String.valueOf(rawId), DATA_GROUP, String.valueOf(groupId)});
        }
    }

    /** The contact pages of the first PC protocol, as JSON texts. */
    public static class JSON {

        /**
         * Gives {"result": n}, with n the number of rows the provider changed.
         */
        private static String result(int n) {
            return "{\"result\":" + n + "}";
        }

        /** The groups with their member counts: [{"id","title","count"}]. */
        public static String getGroupList(Context context) {
            Cursor c = null;
            org.json.JSONArray a = new org.json.JSONArray();
            try {
                // Lists only groups not marked deleted, ordered by title; each group then costs
                // one more query to count its members.
                c = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                        new String[] {ContactsContract.Groups._ID, ContactsContract.Groups.TITLE},
                        ContactsContract.Groups.DELETED + "=0", null, ContactsContract.Groups.TITLE + " ASC");
                while (c != null && c.moveToNext()) {
                    org.json.JSONObject o = new org.json.JSONObject();
                    o.put("id", c.getLong(0));
                    o.put("title", c.getString(1));
                    o.put("count", members(context, c.getLong(0)).size());
                    a.put(o);
                }
            } catch (org.json.JSONException e) {
                return "[]";
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return a.toString();
        }

        /**
         * Raw contact ids with a membership row for the group, in ascending order; a contact
         * listed twice is kept once.
         */
        static java.util.ArrayList<Long> members(Context context, long groupId) {
            java.util.ArrayList<Long> ids = new java.util.ArrayList<Long>();
            Cursor c = null;
            try {
                c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        new String[] {ContactsContract.Data.RAW_CONTACT_ID},
                        ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.DATA1 + "=?",
                        new String[] {DATA_GROUP, String.valueOf(groupId)}, ContactsContract.Data.RAW_CONTACT_ID + " ASC");
                while (c != null && c.moveToNext()) {
                    if (!ids.contains(c.getLong(0))) {
                        ids.add(c.getLong(0));
                    }
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return ids;
        }

        /** The groups table's rows as they are. */
        public static String getOriginalGroupListJSON(Context context) {
            // Lists every row, deleted groups and account columns included, in the provider's
            // order.
            Cursor c = null;
            org.json.JSONArray a = new org.json.JSONArray();
            try {
                c = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                        new String[] {ContactsContract.Groups._ID, ContactsContract.Groups.TITLE,
                                ContactsContract.Groups.ACCOUNT_NAME, ContactsContract.Groups.ACCOUNT_TYPE},
                        null, null, null);
                while (c != null && c.moveToNext()) {
                    org.json.JSONObject o = new org.json.JSONObject();
                    o.put("id", c.getLong(0));
                    o.put("title", c.getString(1));
                    o.put("account_name", c.getString(2));
                    o.put("account_type", c.getString(3));
                    a.put(o);
                }
            } catch (org.json.JSONException e) {
                return "[]";
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return a.toString();
        }

        public static String addGroup(Context context, String name) {
            ContentValues cv = new ContentValues();
            cv.put(ContactsContract.Groups.TITLE, name);
            android.net.Uri uri = context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, cv);
            // Gives the new group's row id, or -1 when the insert returned no URI; no account
            // columns are set.
            return "{\"id\":" + (uri == null ? -1 : android.content.ContentUris.parseId(uri)) + "}";
        }

        public static String renameGroup(Context context, long id, String name) {
            ContentValues cv = new ContentValues();
            cv.put(ContactsContract.Groups.TITLE, name);
            return result(context.getContentResolver().update(ContactsContract.Groups.CONTENT_URI, cv,
                    ContactsContract.Groups._ID + "=?", new String[] {String.valueOf(id)}));
        }

        public static String delGroup(Context context, long id) {
            // Memberships are removed first so that no data row is left pointing at the removed
            // group; the result counts only the group rows deleted.
            context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI,
                    ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.DATA1 + "=?",
                    new String[] {DATA_GROUP, String.valueOf(id)});
            return result(context.getContentResolver().delete(ContactsContract.Groups.CONTENT_URI,
                    ContactsContract.Groups._ID + "=?", new String[] {String.valueOf(id)}));
        }

        private static String setStarred(Context context, String id, int value) {
            ContentValues cv = new ContentValues();
            cv.put(ContactsContract.RawContacts.STARRED, value);
            // The id is a raw contact id as text; an id with no row gives result 0.
            return result(context.getContentResolver().update(ContactsContract.RawContacts.CONTENT_URI, cv,
                    ContactsContract.RawContacts._ID + "=?", new String[] {id}));
        }

        public static String addFav(Context context, String id) {
            return setStarred(context, id, 1);
        }

        public static String delFav(Context context, String id) {
            return setStarred(context, id, 0);
        }

        /**
         * A page of contacts: of a group (its id), "all", or "fav" (starred):
         * {"total","offset","list":[{"id","name","numbers","starred"}]}.
         */
        public static String getContactListByGroupIdv3(Context context, String id, int pcount, int page, int offset) {
            java.util.ArrayList<Long> ids;
            // fav and all use raw contacts not marked deleted, and an empty id counts as all; any
            // other id is read as a group id.
            if ("fav".equals(id)) {
                ids = rawContactIds(context, ContactsContract.RawContacts.STARRED + "=1", null);
            } else if ("all".equals(id) || id.length() == 0) {
                ids = rawContactIds(context, null, null);
            } else {
                ids = members(context, Long.parseLong(id));
            }
            try {
                org.json.JSONObject o = new org.json.JSONObject();
                org.json.JSONArray list = new org.json.JSONArray();
                // Paging goes by offset and pcount: with 30 ids, offset 25 and pcount 10, the list
                // holds ids 25 to 29, five entries. An offset below 0 starts at 0 but is echoed as
                // given, and a pcount of 0 or below gives an empty list.
                for (int i = Math.max(0, offset); i < ids.size() && list.length() < pcount; i++) {
                    list.put(summary(context, ids.get(i)));
                }
                // total is the count of all matching contacts, not of this page.
                o.put("total", ids.size());
                o.put("offset", offset);
                o.put("list", list);
                return o.toString();
            } catch (org.json.JSONException e) {
                return ServerResponseUtils.getErrorResponse("fail to get list");
            }
        }

        /** A contact with its numbers, emails and groups. */
        public static String getContactDetail(long id, Context context) {
            // Checks the id against raw contacts not marked deleted, so a deleted or unknown id
            // gives the error text.
            if (rawContactIds(context, ContactsContract.RawContacts._ID + "=?", new String[] {String.valueOf(id)}).isEmpty()) {
                return ServerResponseUtils.getErrorResponse("contact not exited: " + id);
            }
            try {
                org.json.JSONObject o = summary(context, id);
                o.put("emails", new org.json.JSONArray(dataValues(context, id, DATA_EMAIL)));
                // Group ids come out as text, as they are stored in data1.
                o.put("groups", new org.json.JSONArray(dataValues(context, id, DATA_GROUP)));
                // True when the raw contact has any photo data row.
                o.put("has_photo", !dataValues(context, id, DATA_PHOTO).isEmpty() || getPeopleIcon(id, context) != null);
                return o.toString();
            } catch (org.json.JSONException e) {
                return ServerResponseUtils.getErrorResponse("json");
            }
        }

        public static String getContactDetailByNumberv3(String number, Context context) {
            // Found by exact number equality through rawIdByNumber, so a number held by several
            // contacts gives the first one's detail.
            long id = rawIdByNumber(context, number);
            if (id < 0) {
                return ServerResponseUtils.getErrorResponse("no contact has " + number);
            }
            return getContactDetail(id, context);
        }

        /**
         * Creates (no "id" or id below 0) or replaces a contact from
         * {"id", "name", "numbers": [..], "emails": [..]}: {"id": the raw contact id}.
         */
        public static String editContactDetail(String params, Context context) {
            try {
                org.json.JSONObject in = new org.json.JSONObject(params);
                // A missing id reads as -1, which creates a new raw contact.
                long id = in.optLong("id", -1);
                if (id < 0) {
                    android.net.Uri uri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI,
                            new ContentValues());
                    // When the insert gives no URI, parseId throws and the catch below answers the
                    // error text.
                    id = android.content.ContentUris.parseId(uri);
                } else {
                    // Replacing removes only name, phone and email rows, so groups, photo and star
                    // stay. A field missing from params is then left empty: {"id": 12, "numbers":
                    // ["5551234"]} leaves contact 12 with that one number and no name or emails.
                    context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI,
                            ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE
                                    + " IN (?,?,?)",
                            new String[] {String.valueOf(id), DATA_NAME, DATA_PHONE, DATA_EMAIL});
                }
                if (in.has("name")) {
                    insertData(context, id, DATA_NAME, in.getString("name"));
                }
                org.json.JSONArray numbers = in.optJSONArray("numbers");
                for (int i = 0; numbers != null && i < numbers.length(); i++) {
                    insertData(context, id, DATA_PHONE, numbers.getString(i));
                }
                org.json.JSONArray emails = in.optJSONArray("emails");
                for (int i = 0; emails != null && i < emails.length(); i++) {
                    insertData(context, id, DATA_EMAIL, emails.getString(i));
                }
                // Numbers and names may have changed, so cached lookups are dropped.
                clearCache();
                return "{\"id\":" + id + "}";
            } catch (Exception e) {
                // Any failure, a malformed params text included, ends here; rows already written
                // stay written.
                return ServerResponseUtils.getErrorResponse("illegal params");
            }
        }

        /** The contact's photo bytes, or null. */
        public static byte[] getPeopleIcon(long id, Context context) {
            Cursor c = null;
            try {
                c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        new String[] {ContactsContract.CommonDataKinds.Photo.PHOTO},
                        ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                        new String[] {String.valueOf(id), DATA_PHOTO}, null);
                // Gives the first photo row's bytes, or null when there is none.
                return c != null && c.moveToFirst() ? c.getBlob(0) : null;
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }

        public static byte[] getPeopleIconByNumberv2(String number, Context context) {
            // A null number answers null without a query.
            long id = number == null ? -1 : rawIdByNumber(context, number);
            return id < 0 ? null : getPeopleIcon(id, context);
        }
    }
}
