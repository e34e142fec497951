/*
 * Wraps the ContentResolver of a Context so the HTTP handlers can read and write content providers
 * with JSON on both ends. The query methods open a cursor and copy column values into JSON objects
 * keyed by column name. They close the cursor in finally, even when the copy throws. The write
 * methods pass straight through to the resolver and return its counts or the new id. The static
 * helpers turn JSON text into the String arrays and ContentValues those calls take.
 */
package com.brivivan.android.pc.servers.http.handlers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderHelper {

    // 增删查改是通过Context来完成的，不是通过db完成的
    public ProviderHelper(Context context) {
        this.context = context;
    }

    private Context context = null;

    /**
     * Turns JSON array text into a String array, e.g. ["_id","title"] gives {"_id","title"}.
     * Number items come back as their text, and malformed input throws JSONException.
     */
    public static String[] parseStringArray(String projectionsString) throws JSONException {
        JSONArray array = new JSONArray(projectionsString);
        String[] projections = new String[array.length()];
        for (int i = 0, len = array.length(); i < len; ++i) {
            projections[i] = array.getString(i);
        }
        return projections;
    }

    // 是把数据库的东西查到转为JSON
    public final JSONArray queryJsonArray(Uri uri, String[] projections, String selection,
            String[] selectionArgs, String sortOrder) throws JSONException {
        Cursor c = null;
        int numColumns = 0;
        try {
            c = context.getContentResolver().query(uri, projections, selection, selectionArgs,
                    sortOrder);
            numColumns = c.getColumnCount();
            // A result that has no columns is treated as an error rather than returned as an empty
            // array.
            if (numColumns == 0) {
                throw new IllegalStateException("Column count in Query result is zero.");
            }
            JSONArray array = new JSONArray();
            String[] columnNames = c.getColumnNames();
            if (c.moveToFirst()) {
                do {
                    JSONObject object = new JSONObject();
                    for (int i = 0; i < numColumns; ++i) {
                        // getString reads every column as text; a null result drops that key from
                        // the object, because put with a null value removes the mapping.
                        object.put(columnNames[i], c.getString(i));
                    }
                    array.put(object);
                } while (c.moveToNext());
            }
            return array;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    private int queryCount(Uri uri, String[] projections, String selection,
            String[] selectionArgs, String sortOrder) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, projections, selection, selectionArgs,
                    sortOrder);
            // A null cursor from the resolver counts as zero rows.
            if (null == c) {
                return 0;
            }
            return c.getCount();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Works like queryJsonArray without selection arguments or sort order, and copies only the
     * first row; an empty result gives {}.
     */
    public final JSONObject queryJsonObject(Uri uri, String[] projections, String selection) throws JSONException {
        Cursor c = null;
        int numColumns;
        try {
            c = context.getContentResolver().query(uri, projections, selection, null, null);
            numColumns = c.getColumnCount();
            if (numColumns == 0) {
                throw new IllegalStateException("Column count in Query result is zero.");
            }
            JSONObject object = new JSONObject();
            String[] columnNames = c.getColumnNames();
            if (c.moveToFirst()) {
                for (int i = 0; i < numColumns; ++i) {
                    object.put(columnNames[i], c.getString(i));
                }
            }
            return object;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Returns the first column of the first row as raw bytes, or null when the query finds no
     * rows.
     */
    public final byte[] queryBlob(Uri uri, String[] projections, String selection,
            String[] selectionArgs) {
        Cursor c = null;
        byte[] result = null;
        try {
            c = context.getContentResolver().query(uri, projections, selection, selectionArgs, null);
            if (c.moveToFirst()) {
                result = c.getBlob(0);
            }
            return result;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public final int deleteRows(Uri uri, String selection, String[] selectionArgs) {
        return context.getContentResolver().delete(uri, selection, selectionArgs);
    }

    public final long insertRow(Uri uri, ContentValues values) {
        // parseId reads the last path segment of the returned URI as a long, so a URI ending in
        // /15 gives 15.
        return ContentUris.parseId(context.getContentResolver().insert(uri, values));
    }

    public final int bulkInsertRows(Uri uri, ContentValues[] values) {
        return context.getContentResolver().bulkInsert(uri, values);
    }

    public final int updateRows(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return context.getContentResolver().update(uri, values, selection, selectionArgs);
    }

    /**
     * Renames each column through map, e.g. {"name"} with name→display_name gives
     * {"display_name"}. A column with no mapping, or an empty one, throws IllegalStateException
     * naming that column.
     */
    private static String[] mapColumns(String[] columns, HashMap<String, String> map) {
        String[] mappedColumns = new String[columns.length];
        for (int i = 0; i < columns.length; ++i) {
            mappedColumns[i] = map.get(columns[i]);
            if (TextUtils.isEmpty(mappedColumns[i])) {
                throw new IllegalStateException("Failed on map: " + columns[i]);
            }
        }
        return mappedColumns;
    }

    /**
     * Joins with commas and no spaces: {"a","b","c"} gives "a,b,c".
     */
    public static String joinStrings(String[] strings) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < strings.length; ++i) {
            buffer.append(strings[i]);
            if (i < strings.length - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * Stores every key as a string, so {"size":3,"ok":true} becomes size="3" and ok="true".
     */
    public static ContentValues toContentValues(JSONObject object) throws JSONException {
        Iterator<String> keys = object.keys();
        ContentValues cv = new ContentValues();
        while (keys.hasNext()) {
            String key = keys.next();
            cv.put(key, object.getString(key));
        }
        return cv;
    }

}
