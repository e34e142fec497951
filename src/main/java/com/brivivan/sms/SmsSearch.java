/*
 * Serves message search and the context view around one message. Both query SmsStore and turn each
 * row into an SDSms with a shifted date and formatted text. Each SDSms is copied into an Item that
 * also carries the contact name of its address. Results are packed into a Result along with their
 * count.
 */
package com.brivivan.sms;

import android.content.Context;

import com.brivivan.common.ContactsUtils2;
import com.brivivan.common.Jsonable;
import com.brivivan.common.SandDateFormator;

import java.util.ArrayList;

/**
 * Searching messages by text, and the messages around one message.
 */
public class SmsSearch {

    /** The messages found, with the contact name of each. */
    public static class Result extends Jsonable {
        public int count;
        public ArrayList<Item> list = new ArrayList<Item>();
    }

    public static class Item extends SDSms {
        public String name;
    }

    /**
     * Copies every SDSms field into the Item because the subclass instance is built apart from
     * SDSms.from; a field added to SDSms has to be copied here as well.
     */
    private static Item item(Context context, SmsStore.Message m, long offset, SandDateFormator sdf) {
        SDSms s = SDSms.from(m, offset, sdf);
        Item it = new Item();
        it.id = s.id;
        it.thread_id = s.thread_id;
        it.address = s.address;
        it.body = s.body;
        it.date = s.date;
        it.df = s.df;
        it.type = s.type;
        it.read = s.read;
        it.name = ContactsUtils2.getContactNameByNumber(m.address, context);
        return it;
    }

    /** Messages whose text or address holds the key, newest first. */
    public static Result search(Context context, String key, long offset, SandDateFormator sdf) {
        Result r = new Result();
        // Wraps the key for a substring match; a % or _ inside the key still acts as a LIKE
        // wildcard.
        String like = "%" + key + "%";
        for (SmsStore.Message m : SmsStore.query(context, "body LIKE ? OR address LIKE ?",
                new String[] {like, like}, "date DESC")) {
            r.list.add(item(context, m, offset, sdf));
        }
        r.count = r.list.size();
        return r;
    }

    /**
     * The message sid with up to limit messages before and after it in its thread (threadId, or
     * the message's own thread when threadId < 0), oldest first.
     */
    public static Result getNeighbors(Context context, long sid, long threadId, int limit, long offset,
            SandDateFormator sdf) {
        Result r = new Result();
        SmsStore.Message center = SmsStore.get(context, sid);
        if (center == null) {
            return r;
        }
        // A given threadId is used as it is, so a message outside that thread leads to an empty
        // result.
        long tid = threadId < 0 ? center.thread_id : threadId;
        ArrayList<SmsStore.Message> all = SmsStore.query(context, "thread_id=?",
                new String[] {String.valueOf(tid)}, "date ASC");
        int idx = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).id == sid) {
                idx = i;
                break;
            }
        }
        if (idx < 0) {
            return r;
        }
        // Example: sid at index 5 with limit 2 gives indexes 3 to 7; at index 1 the window is
        // clipped to indexes 0 to 3.
        int from = Math.max(0, idx - limit);
        int to = Math.min(all.size(), idx + limit + 1);
        for (int i = from; i < to; i++) {
            r.list.add(item(context, all.get(i), offset, sdf));
        }
        r.count = r.list.size();
        return r;
    }
}
