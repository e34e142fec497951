package com.brivivan.server.http.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.telephony.SmsManager;

import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.w3c.dom.Document;

/**
 * SMS threads, one thread, send, delete and the XML backup, through the PC server's routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmsRoutesTest extends PcServerTestBase {
    private static final Uri SMS = Uri.parse("content://sms");

    private long addSms(String address, String body, long date, int type) {
        ContentValues cv = new ContentValues();
        cv.put("address", address);
        cv.put("body", body);
        cv.put("date", date);
        cv.put("type", type);
        cv.put("read", 0);
        Uri uri = context.getContentResolver().insert(SMS, cv);
        return Long.parseLong(uri.getLastPathSegment());
    }

    private void addContact(String name, String number) {
        Uri raw = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        long rawId = Long.parseLong(raw.getLastPathSegment());
        ContentValues n = new ContentValues();
        n.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        n.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        n.put(ContactsContract.Data.DATA1, name);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, n);
        ContentValues p = new ContentValues();
        p.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        p.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        p.put(ContactsContract.Data.DATA1, number);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, p);
    }

    @Test
    public void threadsThreadAndDelete() throws Exception {
        addContact("Alice", "5550001");
        addSms("5550001", "hi alice", 1000L, 1);
        long reply = addSms("5550001", "hello back", 3000L, 2);
        addSms("5550002", "from bob", 2000L, 1);

        JSONObject threads = new JSONObject(getText("/sdctl/sms/threadlist/?pcount=10"));
        JSONArray list = threads.getJSONArray("list");
        assertEquals(2, list.length());
        JSONObject first = list.getJSONObject(0);
        assertEquals("Alice", first.getString("name"));
        assertEquals(2, first.getInt("msg_count"));
        assertEquals("hello back", first.getString("snippet"));
        long aliceThread = first.getLong("id");

        JSONObject detail = new JSONObject(getText("/sdctl/sms/thread/" + aliceThread + "?pcount=10"));
        assertEquals(2, detail.getJSONArray("list").length());
        assertEquals("hello back", detail.getJSONArray("list").getJSONObject(0).getString("body"));

        JSONObject del = new JSONObject(getText("/sdctl/sms/del/single/" + reply));
        assertEquals(1, del.getInt("delcounts"));
        JSONObject after = new JSONObject(getText("/sdctl/sms/thread/" + aliceThread + "?pcount=10"));
        assertEquals(1, after.getJSONArray("list").length());

        JSONObject delThread = new JSONObject(getText("/sdctl/sms/del/thread/" + aliceThread));
        assertEquals(1, delThread.getInt("delcounts"));
        assertEquals(1, new JSONObject(getText("/sdctl/sms/threadlist/?pcount=10")).getJSONArray("list").length());
    }

    @Test
    public void searchThreadsByNumber() throws Exception {
        addSms("5550011", "one", 1000L, 1);
        addSms("6660022", "two", 2000L, 1);
        addSms("5550033", "three", 3000L, 2);
        JSONArray found = new JSONArray(getText("/sdctl/sms/search/thread_by_number/?number=5550"));
        assertEquals(2, found.length());
        assertEquals("5550033", found.getJSONObject(0).getString("addresses"));
        assertEquals("5550011", found.getJSONObject(1).getString("addresses"));
    }

    @Test
    public void sendSingleGoesThroughSmsManager() throws Exception {
        // a phone that can send text messages
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(tm).setIsSmsCapable(true);
        Shadows.shadowOf(tm).setDeviceSmsCapable(true);
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        JSONObject r = new JSONObject(getText("/sdctl/sms/send/single/?number=5550003&content=" + enc("on my way")));
        assertEquals(1, r.getInt("result"));
        ShadowSmsManager.TextSmsParams sent = Shadows.shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentTextMessageParams();
        assertEquals("5550003", sent.getDestinationAddress());
        assertEquals("on my way", sent.getText());
    }

    @Test
    public void sendWithoutNumberIsAnError() throws Exception {
        JSONObject r = new JSONObject(getText("/sdctl/sms/send/single/?content=x"));
        assertEquals("number is empty", r.getString("err"));
    }

    @Test
    public void backupAsXml() throws Exception {
        addSms("5550004", "first", 1000L, 1);
        addSms("5550005", "second", 2000L, 2);
        Reply r = get("/sdctl/sms/backup/?type=1");
        assertEquals(200, r.status);
        String xml = r.text();
        assertTrue(xml, xml.startsWith("<?xml"));
        assertTrue(xml.indexOf("<phone>5550005</phone>") < xml.indexOf("<phone>5550004</phone>"));
        assertTrue(xml.contains("<body>second</body>"));
        assertTrue(xml.trim().endsWith("</SmsRecord>"));
        assertTrue(r.conn.getHeaderField("Content-Disposition").contains("smsbackup.xml"));
    }

    @Test
    public void backupOfNoMessagesEnds() throws Exception {
        Reply r = get("/sdctl/sms/backup/?type=1");
        assertEquals(200, r.status);
        assertEquals(0, r.body.length);
    }

    @Test
    public void restoreOfABackupBringsBackOnlyWhatWasDeleted() throws Exception {
        // dates with seconds and milliseconds, which the backup keeps to the minute
        addSms("5550006", "one", 1700000012345L, 1);
        long two = addSms("5550006", "two", 1700000071234L, 2);
        addSms("5550007", "three", 1700000133333L, 1);
        File backup = new File(Environment.getExternalStorageDirectory(), "smsbackup.xml");
        FileOutputStream out = new FileOutputStream(backup);
        out.write(get("/sdctl/sms/backup/?type=1").body);
        out.close();
        getText("/sdctl/sms/del/single/" + two);

        String resume = "/sdctl/sms/resume/?type=1&path=" + enc("/sdcard/smsbackup.xml");
        assertEquals(1, new JSONObject(getText(resume)).getInt("result"));
        assertEquals(0, new JSONObject(getText(resume)).getInt("result"));
        assertEquals(3, new JSONObject(getText("/sdctl/sms/overview/")).getInt("count"));
    }

    @Test
    public void backupOfAmpersandsAndBracketsParsesAndRestoresTheSameText() throws Exception {
        addContact("Tom & Jerry", "5550008");
        long id = addSms("5550008", "fish & chips <3", 1700000012345L, 1);
        byte[] xml = get("/sdctl/sms/backup/?type=1").body;
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        assertEquals("fish & chips <3", doc.getElementsByTagName("body").item(0).getTextContent());
        assertEquals("Tom & Jerry", doc.getElementsByTagName("ContactName").item(0).getTextContent());

        File backup = new File(Environment.getExternalStorageDirectory(), "smsbackup.xml");
        FileOutputStream out = new FileOutputStream(backup);
        out.write(xml);
        out.close();
        getText("/sdctl/sms/del/single/" + id);
        String resume = "/sdctl/sms/resume/?type=1&path=" + enc("/sdcard/smsbackup.xml");
        assertEquals(1, new JSONObject(getText(resume)).getInt("result"));
        Cursor c = context.getContentResolver().query(SMS, new String[] {"body"}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("fish & chips <3", c.getString(0));
        c.close();
    }

    @Test
    public void deleteWithBadIdIsRefused() throws Exception {
        JSONObject r = new JSONObject(getText("/sdctl/sms/del/single/abc"));
        assertTrue(r.getString("err").contains("fail to parse id"));
    }
}
