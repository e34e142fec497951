/*
 * Describes one conversation for the thread list. fill derives counts, date and snippet from the
 * thread's messages, init fetches those messages itself, and the comparator orders summaries
 * newest first. name, df and has_photo are set by SDThreadList.
 */
package com.brivivan.sms;

import android.content.Context;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * One conversation in the thread list: address, contact name, count, unread count, last message.
 */
public class ThreadSummary extends Jsonable {
    public long id;
    public String name;
    public String addresses;
    public int msg_count;
    public int unread_count;
    public long date;
    public String df;
    public String snippet;
    public boolean has_photo;

    /** Newest conversation first. */
    public static class ThreadSummaryComparator implements Comparator<ThreadSummary> {
        @Override
        public int compare(ThreadSummary a, ThreadSummary b) {
            // Descending by date; equal dates compare as 0.
            return a.date == b.date ? 0 : (a.date > b.date ? -1 : 1);
        }
    }

    /** Fills count, unread count, date (shifted by offset) and snippet from the thread's messages. */
    public void init(Context context, long offset) {
        fill(SmsStore.query(context, "thread_id=?", new String[] {String.valueOf(id)}, "date DESC"), offset);
    }

    /**
     * messages must be newest first, since the first one supplies date, snippet and address. An
     * empty list leaves those fields unchanged, and an address that is already set is kept.
     */
    void fill(ArrayList<SmsStore.Message> messages, long offset) {
        msg_count = messages.size();
        unread_count = 0;
        for (SmsStore.Message m : messages) {
            if (m.read == 0) {
                unread_count++;
            }
        }
        if (!messages.isEmpty()) {
            SmsStore.Message last = messages.get(0);
            date = last.date + offset;
            snippet = last.body;
            if (addresses == null) {
                addresses = last.address;
            }
        }
    }
}
