/*
 * Watches the SMS content provider and turns new rows into events for the injected EventService.
 * onChange queries rows whose _id is above the remembered maximum and hands each one to
 * handleIncomingSms. It then re-reads the newest _id, so the next change starts from there.
 * ensureMaxSmsId loads the baseline lazily, so messages already stored at that first load are
 * never reported.
 */
package com.brivivan.android.pc.servers.event.observers;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.beans.SmsChangedEvent;
import com.brivivan.android.pc.servers.event.beans.SmsReceivedEvent;
import com.brivivan.common.ContactsUtils2;
import com.brivivan.common.SandDateFormator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SmsObserver extends ContentObserver {
    @Inject
    Context context;
    /**
     * -1 means not yet loaded, or the provider gave no cursor; an empty store loads as 0.
     */
    private long maxSmsId = -1;
    /**
     * Rows are read by column name through getColumnIndex, so the index notes here are
     * informational and reordering the array does not change how rows are read.
     */
    private static final String[] SMS_PROJECTION = new String[] {
            "_id", // 0
            "address", // 1
            "date", // 2
            "read", // 3
            "type", // 4
            "body", // 5
            "thread_id" // 6
            };
    @Inject
    EventService eventService;

    @Inject
    public SmsObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Loaded before the query so the selection has a baseline; if the provider gave no cursor
        // the value stays -1 and this pass is skipped.
        ensureMaxSmsId();
        ContentResolver resolver = context.getContentResolver();
        if (maxSmsId < 0)
            return;
        String strSelection = " _id > " + maxSmsId;
        // Example: with baseline 40 and new messages 41 and 42, the selection "_id > 40" returns
        // 42 then 41 because of the descending order, and both are handled.
        Cursor cursor = resolver.query(Uri.parse("content://sms"), SMS_PROJECTION, strSelection, null, "_id desc");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    // maxSmsId follows each row and ends at the smallest new id until loadMaxSmsId
                    // below replaces it.
                    long id = maxSmsId = cursor.getLong(cursor.getColumnIndex("_id"));
                    String phone = cursor.getString(cursor.getColumnIndex("address"));
                    long time = cursor.getLong(cursor.getColumnIndex("date"));
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    long thread_id = cursor.getLong(cursor.getColumnIndex("thread_id"));
                    int isRead = cursor.getInt(cursor.getColumnIndex("read"));

                    StringBuilder sb = new StringBuilder();
                    sb.append("id: ").append(id);
                    sb.append(", address: ").append(phone);
                    sb.append(", date: ").append(time);
                    sb.append(", read: ").append(isRead);
                    sb.append(", type: ").append(type);
                    sb.append(", body: ").append(body);
                    sb.append(", thread_id: ").append(thread_id);

                    handleIncomingSms(type, phone, time, body, thread_id);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Re-read rather than taken from the loop, so after the example above the baseline becomes
        // 42.
        loadMaxSmsId();
    }

    private void handleIncomingSms(int type, String phone, long time, String body, long thread_id) {
        // Only type 1 rows produce a received event with a formatted date and contact name; every
        // row, whatever its type, produces a change event for its thread.
        if (type == 1) {
            String date = new SandDateFormator(context).formateSMS(time);
            String displayadd = ContactsUtils2.getContactNameByNumber(phone, context);
            SmsReceivedEvent event = new SmsReceivedEvent();
            event.phone = phone;
            event.displayadd = displayadd;
            event.body = body;
            event.time = time;
            event.thread_id = thread_id;
            event.df = date;
            eventService.sendEvent(event);
        }
        SmsChangedEvent smsChangedEvent = new SmsChangedEvent();
        smsChangedEvent.threadId = thread_id;
        eventService.sendEvent(smsChangedEvent);
    }

    private void ensureMaxSmsId() {
        if (maxSmsId == -1) {
            loadMaxSmsId();
        }
    }

    /** Takes the newest message as the baseline; EventMonitor loads it when it registers this. */
    public final void loadMaxSmsId() {
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms"), new String[] {
            "_id"
        }, null, null, "_id desc");
        // A null cursor leaves the current value unchanged, so a failed first load keeps onChange
        // skipping.
        if (cursor != null) {
            maxSmsId = 0;
            if (cursor.moveToFirst()) {
                maxSmsId = cursor.getLong(cursor.getColumnIndex("_id"));
                StringBuilder sb = new StringBuilder();
                sb.append("maxSMSId: " + maxSmsId);
            }
            cursor.close();
        }
    }

}
