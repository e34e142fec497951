/*
 * Probes whether the app may read contacts, SMS and the call log by querying each content provider
 * and counting the columns of the result. Each check returns PERMISSION_GRANTED (1) or
 * PERMISSION_DENIED (0) as an int rather than a boolean.
 */
package com.brivivan.android.pc.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionHelper {
    public static final int PERMISSION_GRANTED = 1;
    public static final int PERMISSION_DENIED = 0;
    private static final int MIN_COLUMN_COUNT = 1;

    public static final String SMS_URI = "content://sms";
    Context context;

    @Inject
    public PermissionHelper(Context context) {
        this.context = context;
    }

    private int hasAccess(Uri uri) {
        try {
            // A null projection asks for every column, so a readable provider gives a cursor with
            // more than one column.
            Cursor cursor = context.getContentResolver().
                    query(uri, null, null, null, null);

            // 查询结果多于一列时视为有权限
            if (cursor.getColumnCount() > MIN_COLUMN_COUNT) {
                return PERMISSION_GRANTED;
            } else {
                return PERMISSION_DENIED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A SecurityException from a denied query, or a null cursor, ends up here and counts
            // as denied.
            return PERMISSION_DENIED;
        }
    }

    public final int hasContactsPermission() {
        return hasAccess(ContactsContract.Contacts.CONTENT_URI);
    }

    public final int hasSmsPermission() {
        return hasAccess(Uri.parse(SMS_URI));
    }

    public final int hasCallLogPermission() {
        return hasAccess(CallLog.Calls.CONTENT_URI);
    }

}
