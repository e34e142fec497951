package com.brivivan.server.http.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Contacts (list, detail, edit, both protocols) and the call log (list, delete).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactsAndCalllogTest extends PcServerTestBase {

    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;

    @Test
    public void contactsv2EditThenAllAndData() throws Exception {
        String values = "{\"raw_contact\":{\"mode\":\"insert\"},\"data\":["
                + "{\"mode\":\"insert\",\"mimetype\":\"" + NAME + "\",\"data1\":\"Carol\"},"
                + "{\"mode\":\"insert\",\"mimetype\":\"" + PHONE + "\",\"data1\":\"5550101\",\"data2\":\"2\"}]}";
        JSONObject edit = new JSONObject(getText("/sdctl/contactsv2/edit/?values=" + enc(values)));
        long rawId = edit.getJSONObject("raw_contact").getLong("_id");
        assertTrue(rawId > 0);
        assertEquals("ok", edit.getJSONArray("data").getJSONObject(1).getString("result"));

        JSONObject all = new JSONObject(getText("/sdctl/contactsv2/all/"));
        assertEquals(1, all.getJSONArray("raw_contacts").length());
        JSONArray data = all.getJSONArray("data");
        assertEquals(2, data.length());
        boolean phone = false;
        for (int i = 0; i < data.length(); i++) {
            JSONObject d = data.getJSONObject(i);
            if (PHONE.equals(d.getString("mimetype"))) {
                phone = true;
                assertEquals("5550101", d.getString("data1"));
                assertEquals(String.valueOf(rawId), d.getString("raw_contact_id"));
            }
        }
        assertTrue(phone);
    }

    @Test
    public void contactsv2RestoreKeepsGroupMembership() throws Exception {
        String member = ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE;
        String values = "{\"groups\":[{\"_id\":7,\"title\":\"Friends\"}],\"raw_contacts\":[{\"_id\":3}],\"data\":["
                + "{\"_id\":1,\"raw_contact_id\":3,\"mimetype\":\"" + NAME + "\",\"data1\":\"Ann\"},"
                + "{\"_id\":2,\"raw_contact_id\":3,\"mimetype\":\"" + member + "\",\"data1\":7}]}";
        JSONObject restored = new JSONObject(getText("/sdctl/contactsv2/restore/?values=" + enc(values)));
        long groupId = restored.getJSONObject("groups").getLong("7");

        JSONArray data = new JSONObject(getText("/sdctl/contactsv2/all/")).getJSONArray("data");
        boolean membership = false;
        for (int i = 0; i < data.length(); i++) {
            JSONObject d = data.getJSONObject(i);
            if (member.equals(d.getString("mimetype"))) {
                membership = true;
                assertEquals(String.valueOf(groupId), d.getString("data1"));
            }
        }
        assertTrue(membership);
    }

    @Test
    public void contactsv2RestoreSkipsDataOfARawContactNotInTheBackup() throws Exception {
        // raw contact 9 was deleted, so the backup holds its data row but not the raw contact
        String values = "{\"raw_contacts\":[{\"_id\":3}],\"data\":["
                + "{\"_id\":1,\"raw_contact_id\":9,\"mimetype\":\"" + NAME + "\",\"data1\":\"Gone\"},"
                + "{\"_id\":2,\"raw_contact_id\":3,\"mimetype\":\"" + NAME + "\",\"data1\":\"Ann\"}]}";
        JSONObject restored = new JSONObject(getText("/sdctl/contactsv2/restore/?values=" + enc(values)));
        assertEquals(1, restored.getInt("data"));
        JSONArray data = new JSONObject(getText("/sdctl/contactsv2/all/")).getJSONArray("data");
        assertEquals(1, data.length());
        assertEquals("Ann", data.getJSONObject(0).getString("data1"));
    }

    @Test
    public void contactsEditListAndDetail() throws Exception {
        JSONObject created = new JSONObject(getText("/sdctl/contacts/edit/?params="
                + enc("{\"name\":\"Dave\",\"numbers\":[\"5550202\"],\"emails\":[\"d@example.com\"]}")));
        long id = created.getLong("id");

        JSONObject list = new JSONObject(getText("/sdctl/contacts/group/all?pcount=10"));
        assertEquals(1, list.getInt("total"));
        assertEquals("Dave", list.getJSONArray("list").getJSONObject(0).getString("name"));

        JSONObject detail = new JSONObject(getText("/sdctl/contacts/detail/" + id));
        assertEquals("5550202", detail.getJSONArray("numbers").getString(0));
        assertEquals("d@example.com", detail.getJSONArray("emails").getString(0));

        JSONObject byNumber = new JSONObject(getText("/sdctl/contacts/detail/bynumber/?number=5550202"));
        assertEquals(id, byNumber.getLong("id"));
    }

    private long addCall(String number, long date, int type) {
        ContentValues cv = new ContentValues();
        cv.put(CallLog.Calls.NUMBER, number);
        cv.put(CallLog.Calls.DATE, date);
        cv.put(CallLog.Calls.TYPE, type);
        cv.put(CallLog.Calls.DURATION, 30);
        return Long.parseLong(context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, cv).getLastPathSegment());
    }

    @Test
    public void callLogListByTypeAndDelete() throws Exception {
        long first = addCall("5550301", 1000L, CallLog.Calls.INCOMING_TYPE);
        addCall("5550302", 2000L, CallLog.Calls.MISSED_TYPE);

        JSONObject all = new JSONObject(getText("/sdctl/calllog/?type=0&pcount=10"));
        assertEquals(2, all.getInt("total"));
        assertEquals("5550302", all.getJSONArray("list").getJSONObject(0).getString("number"));

        JSONObject missed = new JSONObject(getText("/sdctl/calllog/?type=3"));
        assertEquals(1, missed.getJSONArray("list").length());

        JSONObject del = new JSONObject(getText("/sdctl/calllog/delete/" + first));
        assertEquals(1, del.getInt("delcounts"));
        assertEquals(1, new JSONObject(getText("/sdctl/calllog/?type=0")).getInt("total"));
    }

    @Test
    public void callLogDeleteWithBadIdSendsNothingUseful() throws Exception {
        addCall("5550303", 1000L, CallLog.Calls.INCOMING_TYPE);
        get("/sdctl/calllog/delete/notanumber");
        assertEquals(1, new JSONObject(getText("/sdctl/calllog/?type=0")).getInt("total"));
    }
}
