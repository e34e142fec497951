/*
 * Restores a JSON contact backup into the Android contacts provider in three passes: groups, then
 * raw contacts, then data rows. Each pass strips the backed-up "_id" so the provider assigns a
 * fresh one. The group and raw-contact passes record old-to-new id pairs in the shared maps and in
 * the output JSON. The data pass must run last because it rewrites each row's raw_contact_id, and
 * the data1 of group-membership rows, through those maps.
 */
package com.brivivan.android.pc.servers.http.handlers;

import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactRestoreHelper {
    ProviderHelper provider;

    // Backed-up ids mapped to the ids of the newly inserted rows.
    HashMap<Long, Long> groupIdMap = new HashMap<Long, Long>();
    HashMap<Long, Long> rawContactIdMap = new HashMap<Long, Long>();

    JSONObject input;
    JSONObject output;

    public ContactRestoreHelper(Context c) {
        provider = new ProviderHelper(c);
    }

    /**
     * Output and input are replaced on each call, but the id maps are not cleared here, so pairs
     * from an earlier call stay.
     */
    private String restore(String text) throws JSONException {
        output = new JSONObject();
        input = new JSONObject(text);
        restoreGroups();
        restoreRawContacts();
        restoreData();
        return output.toString();
    }

    final void restoreGroups() throws JSONException {
        JSONArray groups = input.optJSONArray("groups");
        JSONObject map = new JSONObject();
        // When "groups" is absent or empty, the output gets no "groups" key at all.
        if (groups != null && groups.length() != 0) {
            for (int i = 0; i < groups.length(); i++) {
                JSONObject item = groups.getJSONObject(i);
                ContentValues cv = ProviderHelper.toContentValues(item);
                // The old id is read from the JSON item below, so dropping it from the values only
                // makes the provider pick a new row id.
                cv.remove("_id");
                long id = item.getLong("_id");
                long newid = provider.insertRow(ContactsContract.Groups.CONTENT_URI,
                        cv);
                // JSON object keys are strings, so a backed-up group 5 inserted as row 12 is
                // reported as "5": 12.
                map.put(String.valueOf(id), newid);
                groupIdMap.put(id, newid);
            }
            output.put("groups", map);
        }
    }

    final void restoreRawContacts() throws JSONException {
        JSONArray rawContacts = input.optJSONArray("raw_contacts");
        if (rawContacts != null && rawContacts.length() != 0) {
            JSONObject map = new JSONObject();
            for (int i = 0; i < rawContacts.length(); i++) {
                JSONObject item = rawContacts.getJSONObject(i);
                ContentValues cv = ProviderHelper.toContentValues(item);
                cv.remove("_id");
                long id = item.getLong("_id");
                long newid = provider.insertRow(ContactsContract.RawContacts.CONTENT_URI, cv);
                map.put(String.valueOf(id), newid);
                rawContactIdMap.put(id, newid);
            }
            output.put("raw_contacts", map);
        }
    }

    final void restoreData() throws JSONException {
        JSONArray data = input.optJSONArray("data");
        if (data != null && data.length() != 0) {
            ArrayList<ContentValues> cvs = new ArrayList<ContentValues>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                ContentValues cv = ProviderHelper.toContentValues(item);
                cv.remove("_id");
                cv.remove("mode");
                long raw_contact_id = item.getLong("raw_contact_id");
                // Only raw contacts inserted by restoreRawContacts have an entry, so that pass
                // must already have run.
                Long newId = rawContactIdMap.get(raw_contact_id);
                if (newId == null) {
                    // a row of a raw contact the backup does not hold (a deleted one) has none to join
                    continue;
                }
                // For example, a row of backed-up raw contact 3 restored as 40 is stored with
                // raw_contact_id 40.
                cv.put("raw_contact_id", newId);
                if (item.get("mimetype").equals(
                        ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)) {
                    // A group-membership row keeps its group id in data1, so it is moved to the
                    // group's new id.
                    long group_id = item.getLong("data1");
                    long newGroupId = groupIdMap.get(group_id);
                    cv.put("data1", newGroupId);
                }
                cvs.add(cv);
            }
            // All kept rows go in one bulk insert, and the output records the count the provider
            // returns.
            int count = provider.bulkInsertRows(ContactsContract.Data.CONTENT_URI, cvs.toArray(new ContentValues[cvs.size()]));
            output.put("data", count);
        }
    }
}
