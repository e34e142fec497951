/*
 * Builds the thread-list page. All messages are grouped by thread and each thread is summarised,
 * then given its contact name, photo flag and formatted date. The list is sorted newest first and
 * trimmed to a limit. create applies the time cut inside build; createWithOffset returns every
 * thread with shifted dates, and getListByTime cuts a page out of that sorted list afterwards.
 */
package com.brivivan.sms;

import android.content.Context;

import com.brivivan.common.ContactsUtils2;
import com.brivivan.common.Jsonable;
import com.brivivan.common.SandDateFormator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * A page of the conversation list: the threads older than a time, newest first.
 */
public class SDThreadList extends Jsonable {
    public int count;
    public ArrayList<ThreadSummary> list = new ArrayList<ThreadSummary>();

    public static class Creator {
        /** Up to count threads whose last message is older than time (time < 0: from the newest). */
        public static SDThreadList create(Context context, int count, long time) {
            // A negative time becomes Long.MAX_VALUE, so no thread is excluded by date.
            return build(context, time < 0 ? Long.MAX_VALUE : time, count, 0, true);
        }

        /**
         * All threads with their dates shifted by offset (the phone's clock offset); the caller
         * picks the page with getListByTime.
         */
        public static SDThreadList createWithOffset(Context context, long time, int count, long offset) {
            return build(context, Long.MAX_VALUE, -1, offset, false);
        }

        private static SDThreadList build(Context context, long before, int limit, long offset, boolean cut) {
            SDThreadList result = new SDThreadList();
            SandDateFormator sdf = SandDateFormator.getInstance(context);
            for (Map.Entry<Long, ArrayList<SmsStore.Message>> e : SmsStore.threads(context).entrySet()) {
                ThreadSummary ts = new ThreadSummary();
                ts.id = e.getKey();
                ts.fill(e.getValue(), offset);
                // The cut tests the date that fill set, which is the newest message's date plus
                // offset.
                if (cut && ts.date >= before) {
                    continue;
                }
                ts.name = ContactsUtils2.getContactNameByNumber(ts.addresses, context);
                ts.has_photo = ContactsUtils2.getContactPhotoIdByNumber(ts.addresses, context) > 0;
                ts.df = sdf.formateThread(ts.date);
                result.list.add(ts);
            }
            // Sorting must come before the trim so that the threads kept are the newest ones.
            result.sortList();
            if (limit >= 0 && result.list.size() > limit) {
                result.list = new ArrayList<ThreadSummary>(result.list.subList(0, limit));
            }
            result.count = result.list.size();
            return result;
        }
    }

    /** Newest thread first. */
    public void sortList() {
        Collections.sort(list, new ThreadSummary.ThreadSummaryComparator());
    }

    /** Up to count threads of this (sorted) list older than time. */
    public SDThreadList getListByTime(long time, int count) {
        SDThreadList page = new SDThreadList();
        for (ThreadSummary ts : list) {
            // The list must already be sorted. The test keeps the first count matching threads,
            // e.g. dates 90, 70, 50, 30 with time 80 and count 2 give 70 and 50; a negative count
            // keeps all of them.
            if (ts.date < time && (count < 0 || page.list.size() < count)) {
                page.list.add(ts);
            }
        }
        page.count = page.list.size();
        return page;
    }
}
