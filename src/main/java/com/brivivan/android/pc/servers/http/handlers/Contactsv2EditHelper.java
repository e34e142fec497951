/*
 * Applies one edit request for a single contact, made of an optional raw_contact object and an
 * optional data array whose entries each carry a mode of insert, update or delete, and builds a
 * response that mirrors the request with a result per entry. editRawContact runs first and sets
 * rawContactId, either to a newly inserted raw contact or to the _id the client sent. editData
 * then uses that id for inserted data rows that name no raw_contact_id of their own. request,
 * response and rawContactId are per-call state shared by both steps, so one instance serves one
 * request at a time.
 */
package com.brivivan.android.pc.servers.http.handlers;

import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contactsv2EditHelper {
    public static final String MODE_INSERT = "insert";
    public static final String MODE_UPDATE = "update";
    public static final String MODE_DELETE = "delete";

    public static final String KEY_RAW_CONTACT = "raw_contact";
    public static final String KEY_MODE = "mode";
    public static final String KEY_ID = "_id";
    public static final String KEY_DATA = "data";

    public static final String KEY_SID = "sid";

    public static final String KEY_RESULT = "result";
    public static final String RESULT_OK = "ok";
    public static final String RESULT_FAILED = "failed";

    public static final String KEY_DELETED = "deleted";
    public static final String KEY_UPDATED = "updated";

    JSONObject request;
    JSONObject response;

    ProviderHelper provider;

    /**
     * Set by editRawContact; it stays 0 when the request has no raw_contact object.
     */
    long rawContactId;

    public Contactsv2EditHelper(Context c) {
        provider = new ProviderHelper(c);
    }

    private String edit(String body) throws JSONException {
        request = new JSONObject(body);
        response = new JSONObject();
        editRawContact();
        editData();
        return response.toString();
    }

    private void editRawContact() throws JSONException {
        JSONObject rc = request.optJSONObject(KEY_RAW_CONTACT);
        if (rc != null) {
            // optString gives an empty string when mode is absent, and that falls through to the
            // final branch.
            String mode = rc.optString(KEY_MODE);
            JSONObject result = new JSONObject();
            if (MODE_INSERT.equals(mode)) {
                // The raw contact is inserted with no values, and its new row id becomes the
                // default owner for the data inserts that follow.
                rawContactId = provider.insertRow(
                        ContactsContract.RawContacts.CONTENT_URI,
                        new ContentValues());
                result.put(KEY_RESULT, RESULT_OK);
            } else if (MODE_DELETE.equals(mode)) {
                rawContactId = rc.optLong(KEY_ID);
                int deleted = provider.deleteRows(
                        ContactsContract.RawContacts.CONTENT_URI, KEY_ID + "="
                                + rawContactId, null);
                result.put(KEY_RESULT, deleted > 0 ? RESULT_OK : RESULT_FAILED);
                result.put(KEY_DELETED, deleted);
            } else if (MODE_UPDATE.equals(mode)) {
                throw new IllegalArgumentException("raw_contact can't update!");
            } else {
                // Any other mode, including none, writes nothing and only records the given _id,
                // so data items can be added to an existing raw contact.
                rawContactId = rc.optLong(KEY_ID);
            }
            result.put(KEY_MODE, mode);
            result.put(KEY_ID, rawContactId);
            response.put(KEY_RAW_CONTACT, result);
        }
    }

    final void editData() throws JSONException {
        JSONArray data = request.optJSONArray(KEY_DATA);
        if (data == null || data.length() == 0) {
            return;
        }
        JSONArray da = new JSONArray();
        int length = data.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = data.getJSONObject(i);
            JSONObject result = new JSONObject();
            String mode = item.optString(KEY_MODE);
            long id;
            if (MODE_INSERT.equals(mode)) {
                ContentValues cv = ProviderHelper.toContentValues(item);
                cv.remove(KEY_MODE);
                cv.remove(KEY_ID);
                // A raw_contact_id inside the item takes precedence; the shared rawContactId is
                // only the fallback.
                Long rawContactId = cv.getAsLong("raw_contact_id");
                if (rawContactId == null && this.rawContactId < 0) {
                    throw new IllegalStateException(
                            "Raw Contact ID is not illegal. cant insert any data.");
                }
                if (rawContactId == null) {
                    cv.put("raw_contact_id", this.rawContactId);
                }
                id = provider.insertRow(ContactsContract.Data.CONTENT_URI, cv);
                // sid echoes the _id the client sent with the item, while _id below carries the
                // new row id, so the client can pair its own entry with the inserted row.
                result.put(KEY_SID, item.optLong(KEY_ID));
                result.put(KEY_RESULT, id > 0 ? RESULT_OK : RESULT_FAILED);
            } else if (MODE_DELETE.equals(mode)) {
                id = item.optLong(KEY_ID);
                if (id < 0) {
                    throw new IllegalArgumentException(
                            "should given data._id");
                }

                int deleted = provider.deleteRows(ContactsContract.Data.CONTENT_URI,
                        KEY_ID + "=" + id, null);
                result.put(KEY_RESULT, deleted > 0 ? RESULT_OK : RESULT_FAILED);
                result.put(KEY_DELETED, deleted);
            } else if (MODE_UPDATE.equals(mode)) {
                id = item.optLong(KEY_ID);
                if (id < 0) {
                    throw new IllegalArgumentException(
                            "should given data._id");
                }
                ContentValues cv = ProviderHelper.toContentValues(item);
                cv.remove(KEY_MODE);
                // Only mode is removed, so all other item fields, _id included, are passed as the
                // values to write to the row matched by _id.
                int updated = provider.updateRows(ContactsContract.Data.CONTENT_URI, cv,KEY_ID + "=" + id,null);
                result.put(KEY_RESULT, updated > 0 ? RESULT_OK : RESULT_FAILED);
                result.put(KEY_UPDATED, updated);
            } else {
                // An unknown or missing mode throws, which ends the loop and the whole edit, so no
                // response string is returned for the items already handled.
                throw new IllegalArgumentException("Illegal mode: " + mode);
            }
            // For deletes and updates, id is the targeted row; for inserts, it is the new row id,
            // which is non-positive when the insert is reported as failed.
            result.put(KEY_MODE, mode);
            result.put(KEY_ID, id);
            da.put(result);
        }
        response.put(KEY_DATA, da);
    }
}
