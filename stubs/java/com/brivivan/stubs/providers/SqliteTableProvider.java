package com.brivivan.stubs.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Stand-in for the device's own content providers that Robolectric lacks (SMS, contacts, call
 * log, media): rows live in an in-memory SQLite database, and a URI's first path segments name
 * the table, an optional last numeric segment the row. Tests register the subclasses with
 * Robolectric under the real authorities; the project's code is unchanged for them.
 */
public abstract class SqliteTableProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    /** CREATE TABLE statements. */
    protected abstract String[] schema();

    /** The table that the path segments (without a trailing row id) name, or null. */
    protected abstract String table(List<String> segments);

    @Override
    public boolean onCreate() {
        final String[] statements = schema();
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String s : statements) {
                    db.execSQL(s);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    protected SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /** The row id at the end of the URI, or -1. */
    protected static long rowId(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last != null && TextUtils.isDigitsOnly(last) && last.length() > 0) {
            return Long.parseLong(last);
        }
        return -1;
    }

    protected static List<String> tableSegments(Uri uri) {
        List<String> segs = uri.getPathSegments();
        if (rowId(uri) >= 0) {
            segs = segs.subList(0, segs.size() - 1);
        }
        return segs;
    }

    protected static String withId(Uri uri, String selection) {
        long id = rowId(uri);
        if (id < 0) {
            return selection;
        }
        String byId = "_id=" + id;
        return TextUtils.isEmpty(selection) ? byId : "(" + selection + ") AND " + byId;
    }

    private String requireTable(Uri uri) {
        String t = table(tableSegments(uri));
        if (t == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return t;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = db().query(requireTable(uri), projection, withId(uri, selection), selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets null here, whereas the device's own providers that this class stands in
        // for answer with a MIME type for the URIs they serve.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db().insert(requireTable(uri), "_id", values == null ? new ContentValues() : values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        Uri base = rowId(uri) >= 0 ? uri.buildUpon().path(TextUtils.join("/", tableSegments(uri))).build() : uri;
        return ContentUris.withAppendedId(base, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = db().delete(requireTable(uri), withId(uri, selection), selectionArgs);
        if (n > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int n = db().update(requireTable(uri), values, withId(uri, selection), selectionArgs);
        if (n > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return n;
    }
}
