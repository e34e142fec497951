/*
 * Builds one page of a conversation for the JSON replies. It reads every message of the thread
 * newest first, skips ahead to where the page starts (a time marker or a message id), and collects
 * up to count messages. It can then flip the page to oldest first. Dates are shifted by the stored
 * "sms_offset" preference before they are compared and formatted, and the contact name is looked
 * up once for the thread's address.
 */
package com.brivivan.sms;

import android.content.Context;

import com.brivivan.common.ContactsUtils2;
import com.brivivan.common.Jsonable;
import com.brivivan.common.Pref;
import com.brivivan.common.SandDateFormator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A page of one conversation's messages.
 */
public class SDThreadDetail extends Jsonable {
    /**
     * Values of the order and mode parameters of Creator.create.
     */
    public static final int ORDER_DESC = 0;
    public static final int ORDER_ASC = 1;
    public static final int MODE_TIME = 0;
    public static final int MODE_SID = 1;

    public long thread_id;
    public String address;
    public String name;
    public int count;
    public ArrayList<SDSms> list = new ArrayList<SDSms>();

    public static class Creator {
        /**
         * Up to count messages of the thread. By default (mode 0, or no sid) those older than
         * marker, newest first; with a message id (sid) the page starts after that message.
         * order 1 gives the page oldest first.
         */
        public static SDThreadDetail create(Context context, long threadId, long marker, int count, int order,
                int mode, long offsetMsgId) {
            SDThreadDetail detail = new SDThreadDetail();
            detail.thread_id = threadId;
            long offset = Pref.iGetLong("sms_offset", context, 0);
            SandDateFormator sdf = SandDateFormator.getInstance(context);
            ArrayList<SmsStore.Message> messages = SmsStore.query(context, "thread_id=?",
                    new String[] {String.valueOf(threadId)}, "date DESC");
            // Message-id mode needs a non-negative id; otherwise it falls back to time mode, where
            // collecting starts at once.
            boolean bySid = mode == MODE_SID && offsetMsgId >= 0;
            boolean started = !bySid;
            for (SmsStore.Message m : messages) {
                // The address comes from the newest message of the thread, even when that message
                // is skipped for the page.
                if (detail.address == null) {
                    detail.address = m.address;
                }
                // In id mode everything up to and including message offsetMsgId is skipped, so the
                // page begins with the next older message; an id that is not in the thread yields
                // an empty list.
                if (!started) {
                    if (m.id == offsetMsgId) {
                        started = true;
                    }
                    continue;
                }
                long date = m.date + offset;
                // Example in time mode: marker 45, count 2 and shifted dates 50, 40, 30, 20 give
                // 40 and 30, and the loop stops at 20; order 1 turns that into 30, 40.
                if (!bySid && date >= marker) {
                    continue;
                }
                // A negative count means no limit.
                if (count >= 0 && detail.list.size() >= count) {
                    break;
                }
                detail.list.add(SDSms.from(m, offset, sdf));
            }
            if (order == ORDER_ASC) {
                Collections.reverse(detail.list);
            }
            if (detail.address != null) {
                detail.name = ContactsUtils2.getContactNameByNumber(detail.address, context);
            }
            detail.count = detail.list.size();
            return detail;
        }
    }
}
