/*
 * Changes the call log and drives calls through intents and TelecomManager. Delete and mark-seen
 * go straight to CallLog.Calls rows, and call control answers true or false rather than throwing
 * when permission is lacking. JSON.searchContact merges matches from contacts and then from the
 * call log into one ordered list without duplicates, naming each number through ContactsUtils2's
 * cached lookup.
 */
package com.brivivan.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call log changes and call control for the PC client.
 */
public class CalllogUtils {

    /** Deleted count, or -1 for an id below 0. */
    public static int I_deleteCalllogById(Context context, long id) {
        // Ids from 0 up go to the provider; an id with no row deletes nothing and returns 0.
        if (id < 0) {
            return -1;
        }
        return context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?",
                new String[] {String.valueOf(id)});
    }

    /** Calls the number, or with waitDial only puts it into the dialer. */
    public static void I_CallOut(Context context, String number, boolean waitDial) {
        // ACTION_CALL dials at once and needs the call permission, while ACTION_DIAL only fills
        // the dialer for the user to press call.
        Intent intent = new Intent(waitDial ? Intent.ACTION_DIAL : Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Marks the missed calls as seen. */
    public static void I_setMissedReaded(Context context) {
        ContentValues cv = new ContentValues();
        cv.put(CallLog.Calls.NEW, 0);
        // Only missed calls still flagged new are touched; the row count that the update returns
        // is not used.
        context.getContentResolver().update(CallLog.Calls.CONTENT_URI, cv,
                CallLog.Calls.TYPE + "=? AND " + CallLog.Calls.NEW + "=1",
                new String[] {String.valueOf(CallLog.Calls.MISSED_TYPE)});
    }

    private static TelecomManager telecom(Context context) {
        return (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }

    /**
     * TelecomManager.endCall is true when a call was ended; without the permission it throws
     * SecurityException, which is reported as false.
     */
    @SuppressWarnings("deprecation")
    public static boolean I_endCall(Context context) {
        try {
            TelecomManager tm = telecom(context);
            return tm != null && tm.endCall();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Answers the ringing call through the headset button (old platforms). */
    public static boolean I_answerCall(Context context) {
        try {
            Intent down = new Intent(Intent.ACTION_MEDIA_BUTTON);
            down.putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                    android.view.KeyEvent.KEYCODE_HEADSETHOOK));
            // A down event and then an up event imitate one headset button press, and ordered
            // broadcasts let a receiver consume the event; true means only that both were sent.
            context.sendOrderedBroadcast(down, null);
            Intent up = new Intent(Intent.ACTION_MEDIA_BUTTON);
            up.putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
                    android.view.KeyEvent.KEYCODE_HEADSETHOOK));
            context.sendOrderedBroadcast(up, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Answers the ringing call through the telecom service. */
    public static boolean I_answerCallV2(Context context) {
        try {
            TelecomManager tm = telecom(context);
            if (tm == null) {
                return false;
            }
            // acceptRingingCall returns nothing, so true means only that no SecurityException was
            // thrown.
            tm.acceptRingingCall();
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static class JSON {
        /** Deletes the whole call log: {"delcounts": N}. */
        public static String deleteAllCalllog(Context context) {
            // A null selection matches every row, so the whole log goes; the count is what the
            // provider reports.
            int n = context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
            return "{\"delcounts\":" + n + "}";
        }

        /**
         * The dialer's search: up to count numbers (of contacts, then of the call log) that hold
         * the keywords or whose contact name does, as [{"name":..,"number":..}].
         */
        public static String searchContact(Context context, String keywords, int count) {
            // Keyed by number, so a number found twice appears once, and insertion order keeps
            // contact matches ahead of call-log ones.
            LinkedHashMap<String, String> found = new LinkedHashMap<String, String>();
            // Used only by the call-log query; contact numbers are filtered in Java because the
            // name match needs the lookup.
            String like = "%" + keywords + "%";
            Cursor c = null;
            try {
                // Every phone row is read without a selection and filtered below, with one cached
                // name lookup per number.
                c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.Data.MIMETYPE + "=?",
                        new String[] {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
                // The size check ends the loop once count entries are held, so a count of 0 or
                // below adds nothing at all.
                while (c != null && c.moveToNext() && found.size() < count) {
                    String number = c.getString(0);
                    String name = ContactsUtils2.getContactNameByNumber(number, context);
                    // Numbers match the keywords as a plain substring and names match
                    // case-insensitively, so keywords "ann" pick up a number whose contact is
                    // "Anna".
                    if (number != null && (number.contains(keywords)
                            || (name != null && name.toLowerCase().contains(keywords.toLowerCase())))) {
                        found.put(number, name);
                    }
                }
            } catch (Exception e) {
                // no contacts provider
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            // Cleared so that, if the next query throws before assigning, the finally below does
            // not close the first cursor a second time.
            c = null;
            try {
                // Newest calls come first, so the most recent numbers fill whatever slots the
                // contacts left; only the number is matched here, through LIKE.
                c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[] {CallLog.Calls.NUMBER},
                        CallLog.Calls.NUMBER + " LIKE ?", new String[] {like}, CallLog.Calls.DATE + " DESC");
                while (c != null && c.moveToNext() && found.size() < count) {
                    String number = c.getString(0);
                    // Numbers already found keep their earlier place and name.
                    if (!found.containsKey(number)) {
                        found.put(number, ContactsUtils2.getContactNameByNumber(number, context));
                    }
                }
            } catch (Exception e) {
                // no call log provider
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            JSONArray a = new JSONArray();
            try {
                for (Map.Entry<String, String> e : found.entrySet()) {
                    JSONObject o = new JSONObject();
                    o.put("number", e.getKey());
                    // A number with no contact gets an empty name.
                    o.put("name", e.getValue() == null ? "" : e.getValue());
                    a.put(o);
                }
            } catch (JSONException e) {
                // Any JSON failure drops the partial list and answers an empty array.
                return "[]";
            }
            return a.toString();
        }
    }
}
