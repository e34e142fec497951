/*
 * Queries the call log provider with the newest call first and fills a JSON-able page that starts
 * at offset and holds at most pcount items. The filter is by call type, by one number, or by all
 * numbers of a raw contact. Every path ends in build, which records the total row count, moves to
 * the offset and reads rows until the page is full. Each item gets a formatted date and a contact
 * name looked up from its number. A verify request stops after the total.
 */
package com.brivivan.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.brivivan.common.ContactsUtils2;
import com.brivivan.common.Jsonable;
import com.brivivan.common.SandDateFormator;

import java.util.ArrayList;

/**
 * A page of the call log, newest first, with the contact name of each number.
 */
public class SDCalllogList extends Jsonable {
    /**
     * The type value that applies no type filter.
     */
    public static final int TYPE_ALL = 0;

    /**
     * total is the number of matching rows, count is the number of items in list, and offset
     * echoes the request.
     */
    public int total;
    public int offset;
    public int count;
    public boolean verify;
    public ArrayList<Item> list = new ArrayList<Item>();

    /** One call. */
    public static class Item {
        public long id;
        public String number;
        public String name;
        public long date;
        public String df;
        public long duration;
        public int type;
        public int isnew;
    }

    /**
     * The column order matches the indexes 0 to 5 that build reads.
     */
    private static final String[] COLUMNS = {
            CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION,
            CallLog.Calls.TYPE, CallLog.Calls.NEW
    };

    public static class Creator {
        /**
         * Calls of one type (0: all; else CallLog.Calls.TYPE), pcount of them from offset. A
         * verify request gives the total only.
         */
        public static SDCalllogList createList(Context context, int type, int offset, int pcount, boolean verify) {
            // Type 0 runs without a selection. Any other type becomes a selection argument, so 1
            // gives "type=?" with ["1"].
            SDCalllogList l = type == TYPE_ALL ? build(context, null, null, offset, pcount, verify)
                    : build(context, CallLog.Calls.TYPE + "=?", new String[] {String.valueOf(type)}, offset, pcount, verify);
            return l;
        }

        /** Calls with any number of the raw contact id. */
        public static SDCalllogList createById(Context context, int offset, int pcount, long id) {
            // First collects every phone number stored on the raw contact. These numbers are later
            // compared as exact strings with the log's number column.
            ArrayList<String> numbers = new ArrayList<String>();
            Cursor c = null;
            try {
                c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                        new String[] {String.valueOf(id), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
                while (c != null && c.moveToNext()) {
                    numbers.add(c.getString(0));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            // A contact with no numbers gives an empty page with total 0, without querying the
            // log. This also means an empty IN list is never built.
            if (numbers.isEmpty()) {
                SDCalllogList empty = new SDCalllogList();
                empty.offset = offset;
                return empty;
            }
            // One placeholder per number, so two numbers give "number IN (?,?)".
            StringBuilder sel = new StringBuilder(CallLog.Calls.NUMBER + " IN (");
            for (int i = 0; i < numbers.size(); i++) {
                sel.append(i == 0 ? "?" : ",?");
            }
            sel.append(")");
            // Contact pages are never verify requests.
            return build(context, sel.toString(), numbers.toArray(new String[numbers.size()]), offset, pcount, false);
        }

        public static SDCalllogList createByNumber(Context context, int offset, int pcount, String number) {
            // A null number becomes an empty string, which matches only log rows whose number is
            // empty.
            return build(context, CallLog.Calls.NUMBER + "=?", new String[] {number == null ? "" : number}, offset,
                    pcount, false);
        }

        private static SDCalllogList build(Context context, String selection, String[] args, int offset, int pcount,
                boolean verify) {
            SDCalllogList l = new SDCalllogList();
            l.offset = offset;
            l.verify = verify;
            SandDateFormator sdf = SandDateFormator.getInstance(context);
            Cursor c = null;
            try {
                // Sorted newest first, so offset 0 is the most recent call.
                c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, COLUMNS, selection, args,
                        CallLog.Calls.DATE + " DESC");
                if (c == null) {
                    return l;
                }
                l.total = c.getCount();
                // A negative offset counts as 0. An offset at or past the end makes moveToPosition
                // fail, which leaves an empty list with the real total; for example, total 5 with
                // offset 5.
                if (verify || !c.moveToPosition(Math.max(0, offset))) {
                    return l;
                }
                // The row at the offset is read first. Reading then stops once pcount items are
                // read or the cursor ends; a negative pcount reads every remaining row.
                do {
                    Item it = new Item();
                    it.id = c.getLong(0);
                    it.number = c.getString(1);
                    it.date = c.getLong(2);
                    it.duration = c.getLong(3);
                    it.type = c.getInt(4);
                    it.isnew = c.getInt(5);
                    it.df = sdf.formateSMS(it.date);
                    // One contact lookup per item, so the page size sets the number of extra
                    // queries.
                    it.name = ContactsUtils2.getContactNameByNumber(it.number, context);
                    l.list.add(it);
                } while ((pcount < 0 || l.list.size() < pcount) && c.moveToNext());
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            // Set only here, so the early returns leave count at 0.
            l.count = l.list.size();
            return l;
        }
    }
}
