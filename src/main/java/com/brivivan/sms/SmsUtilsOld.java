/*
 * Implements the first-protocol SMS commands on top of SmsStore and the content provider. Read
 * commands build JSON strings directly, and delete and mark-read commands return the provider's
 * row counts. Sending goes through SmsManager: it picks the default SMS subscription when one is
 * set and splits long texts into parts. It also resolves or creates a thread id so the client can
 * place the message in its conversation. Whether the app stores the sent row itself depends on the
 * Android version and on being the default SMS app.
 */
package com.brivivan.sms;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.brivivan.common.Jsonable;
import com.brivivan.common.SandDateFormator;
import com.brivivan.server.http.query.HttpQuery;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SMS commands of the first PC protocol: overview, lists by type, send, delete, mark read.
 */
public class SmsUtilsOld {

    /** A message to send, as the PC client gives it. */
    public static class SmsSendRequest {
        public String number;
        public String content;
        /**
         * -1 means no thread was given; send then looks up the thread of the number.
         */
        public long threadId = -1;

        /** Reads "number", "content" and "thread_id" (optional) of the request. */
        public static SmsSendRequest init(HttpQuery query) {
            SmsSendRequest req = new SmsSendRequest();
            req.number = query.getParam("number");
            req.content = query.getParam("content");
            String tid = query.getParam("thread_id");
            // A thread_id that isn't a number is treated as absent instead of failing the request.
            if (!TextUtils.isEmpty(tid)) {
                try {
                    req.threadId = Long.parseLong(tid);
                } catch (NumberFormatException e) {
                    req.threadId = -1;
                }
            }
            // The number must be non-empty, while content only has to be present, so an empty text
            // is accepted.
            if (TextUtils.isEmpty(req.number)) {
                throw new IllegalArgumentException("number is empty");
            }
            if (req.content == null) {
                throw new IllegalArgumentException("content is empty");
            }
            return req;
        }
    }

    /** What happened to a sent message. */
    public static class SmsSendResponse extends Jsonable {
        /**
         * Set to 1 once the send call returned; parts is how many SMS parts the text was split
         * into.
         */
        public int result;
        /**
         * Both stay -1 when no thread or stored row is known.
         */
        public long thread_id = -1;
        public long id = -1;
        public int parts;
    }

    public static class JSON {
        /** {"thread_id": N} of the conversation with the number, -1 when there is none. */
        public static String queryThreadId(String number, Context context) {
            try {
                JSONObject o = new JSONObject();
                // findThreadId already yields -1 when no message has this exact number.
                o.put("thread_id", SmsStore.findThreadId(context, number));
                return o.toString();
            } catch (JSONException e) {
                // The fallback has the same shape as the normal answer.
                return "{\"thread_id\":-1}";
            }
        }
    }

    /** Counts of all, unread, received and sent messages and of conversations. */
    public static String getOverview(Context context) {
        // One pass over all messages counts the totals. read 0 counts as unread, and types other
        // than 1 and 2 count only in count.
        ArrayList<SmsStore.Message> all = SmsStore.query(context, null, null, null);
        int unread = 0, inbox = 0, sent = 0;
        for (SmsStore.Message m : all) {
            if (m.read == 0) {
                unread++;
            }
            if (m.type == SmsStore.TYPE_INBOX) {
                inbox++;
            } else if (m.type == SmsStore.TYPE_SENT) {
                sent++;
            }
        }
        try {
            JSONObject o = new JSONObject();
            o.put("count", all.size());
            o.put("unread", unread);
            o.put("inbox", inbox);
            o.put("sent", sent);
            // threads reads the whole store a second time to count the distinct thread ids.
            o.put("threads", SmsStore.threads(context).size());
            return o.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** A page (from 1) of the messages of one type (1 inbox, 2 sent, ...), newest first. */
    public static String getTypeList(Context context, int type, int page, int rows) {
        ArrayList<SmsStore.Message> all = SmsStore.query(context, "type=?", new String[] {String.valueOf(type)},
                "date DESC");
        SandDateFormator sdf = SandDateFormator.getInstance(context);
        // Pages count from 1: page 3 with 20 rows gives indexes 40 to 59, and a page of 0 or less
        // starts at index 0.
        int from = Math.max(0, (page - 1) * rows);
        try {
            JSONObject o = new JSONObject();
            JSONArray list = new JSONArray();
            for (int i = from; i < all.size() && i < from + rows; i++) {
                SmsStore.Message m = all.get(i);
                JSONObject j = new JSONObject();
                j.put("id", m.id);
                j.put("thread_id", m.thread_id);
                j.put("address", m.address);
                j.put("body", m.body);
                j.put("date", m.date);
                j.put("df", sdf.formateSMS(m.date));
                j.put("read", m.read);
                list.put(j);
            }
            // total is every message of the type, not only those on this page.
            o.put("total", all.size());
            o.put("page", page);
            o.put("list", list);
            return o.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static SmsSendResponse send(Context context, SmsSendRequest req, boolean store) {
        SmsSendResponse res = new SmsSendResponse();
        // the phone's SMS subscription, when it names one
        int subId = SubscriptionManager.getDefaultSmsSubscriptionId();
        // Uses the manager of the default SMS subscription when one is set, otherwise the default
        // manager.
        SmsManager sm = subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID
                ? SmsManager.getSmsManagerForSubscriptionId(subId) : SmsManager.getDefault();
        // Long texts are split into parts and sent as one multipart message.
        ArrayList<String> parts = sm.divideMessage(req.content);
        if (parts.size() > 1) {
            sm.sendMultipartTextMessage(req.number, null, parts, null, null);
        } else {
            sm.sendTextMessage(req.number, null, req.content, null, null);
        }
        res.parts = parts.size();
        res.result = 1;
        // The client's thread id wins; otherwise the thread is the one already holding this
        // number, or -1.
        long tid = req.threadId >= 0 ? req.threadId : SmsStore.findThreadId(context, req.number);
        if (store) {
            // A new conversation gets the next free thread id before the row is stored as sent and
            // read, at the current time.
            if (tid < 0) {
                tid = SmsStore.newThreadId(context);
            }
            android.net.Uri uri = SmsStore.insert(context, tid, req.number, req.content,
                    System.currentTimeMillis(), SmsStore.TYPE_SENT, 1);
            if (uri != null) {
                try {
                    // The new row's id is the last path segment of the returned URI, so a URI
                    // ending in /42 gives 42.
                    res.id = Long.parseLong(uri.getLastPathSegment());
                } catch (NumberFormatException e) {
                    res.id = -1;
                }
            }
        }
        // The thread id is reported even when nothing was stored, and it can then be -1 for a
        // number with no conversation.
        res.thread_id = tid;
        return res;
    }

    /**
     * Sends on Android 4.4 and later: the system stores the sent message for apps that are not
     * the default SMS app, so it is stored here only when this app is the default one.
     */
    public static SmsSendResponse sendSmsKitKat(Context context, SmsSendRequest req) {
        String def = Telephony.Sms.getDefaultSmsPackage(context);
        // A null default package is treated like being the default app, so the row is stored.
        return send(context, req, def == null || context.getPackageName().equals(def));
    }

    /** Sends before Android 4.4, where the sender stores the sent message itself. */
    public static SmsSendResponse sendSmsLegacy(Context context, SmsSendRequest req) {
        return send(context, req, true);
    }

    /** Deleted count, or -1 for an id below 0. */
    public static int deleteSms(Context context, long id) {
        if (id < 0) {
            return -1;
        }
        return context.getContentResolver().delete(SmsStore.SMS_URI, "_id=?", new String[] {String.valueOf(id)});
    }

    /** Deletes the messages whose ids are given as "1,2,3" or as a JSON array. */
    public static int deleteSmsList(Context context, String ids) throws JSONException {
        String text = ids.trim();
        ArrayList<String> list = new ArrayList<String>();
        // All ids are parsed before any delete, so one bad id throws and nothing is deleted. Each
        // id is then deleted by its own call and the counts are summed.
        if (text.startsWith("[")) {
            JSONArray a = new JSONArray(text);
            for (int i = 0; i < a.length(); i++) {
                list.add(String.valueOf(a.getLong(i)));
            }
        } else {
            for (String s : text.split(",")) {
                if (s.trim().length() > 0) {
                    list.add(String.valueOf(Long.parseLong(s.trim())));
                }
            }
        }
        int count = 0;
        for (String id : list) {
            count += context.getContentResolver().delete(SmsStore.SMS_URI, "_id=?", new String[] {id});
        }
        return count;
    }

    public static int deleteThread(Context context, long threadId) {
        // A negative thread id deletes nothing and returns -1.
        if (threadId < 0) {
            return -1;
        }
        return context.getContentResolver().delete(SmsStore.SMS_URI, "thread_id=?",
                new String[] {String.valueOf(threadId)});
    }

    /**
     * selection must hold exactly one ? placeholder, which is bound to id.
     */
    private static int markRead(Context context, String selection, long id) {
        if (id < 0) {
            return -1;
        }
        ContentValues cv = new ContentValues();
        cv.put("read", 1);
        return context.getContentResolver().update(SmsStore.SMS_URI, cv, selection, new String[] {String.valueOf(id)});
    }

    public static int setSmsReaded(Context context, long id) {
        return markRead(context, "_id=?", id);
    }

    public static int setThreadReaded(Context context, long threadId) {
        // Only unread rows are updated, so the result counts the messages this call marked.
        return markRead(context, "thread_id=? AND read=0", threadId);
    }
}
