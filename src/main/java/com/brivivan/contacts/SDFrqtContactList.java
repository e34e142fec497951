/*
 * Lists raw contacts that are not deleted and were contacted at least once, most contacted first,
 * up to count of them. For each one, a second query reads its structured-name row to fill in the
 * name.
 */
package com.brivivan.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.brivivan.common.Jsonable;

import java.util.ArrayList;

/**
 * The contacts called most often (times_contacted), most first.
 */
public class SDFrqtContactList extends Jsonable {
    public int count;
    public ArrayList<Item> list = new ArrayList<Item>();

    public static class Item {
        public long id;
        public String name;
        public int times;
    }

    public static class Creator {
        public static SDFrqtContactList create(Context context, int count) {
            SDFrqtContactList l = new SDFrqtContactList();
            Cursor c = null;
            try {
                c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                        new String[] {ContactsContract.RawContacts._ID, ContactsContract.RawContacts.TIMES_CONTACTED},
                        ContactsContract.RawContacts.DELETED + "=0 AND " + ContactsContract.RawContacts.TIMES_CONTACTED + ">0",
                        null, ContactsContract.RawContacts.TIMES_CONTACTED + " DESC");
                // The size check runs after moveToNext, so the loop stops on the row after the
                // limit without reading it. A count of 0 or less gives an empty list.
                while (c != null && c.moveToNext() && l.list.size() < count) {
                    Item it = new Item();
                    it.id = c.getLong(0);
                    it.times = c.getInt(1);
                    // DATA1 of a structured-name row is its display name. A contact without such a
                    // row gets an empty name.
                    Cursor n = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                            new String[] {ContactsContract.Data.DATA1},
                            ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                            new String[] {String.valueOf(it.id),
                                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null);
                    // The inner cursor is closed for each contact, so at most two cursors are open
                    // at once.
                    try {
                        it.name = n != null && n.moveToFirst() ? n.getString(0) : "";
                    } finally {
                        if (n != null) {
                            n.close();
                        }
                    }
                    l.list.add(it);
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            // Mirrors the list size after the loop.
            l.count = l.list.size();
            return l;
        }
    }
}
