/*
 * Wraps media store cursors. sortOrder builds an ORDER BY text from the client's numbers. query
 * reads a page of rows into Row objects, and count counts the matches. deleteByIds deletes each
 * row's file and then the row. For audio URIs, query reads the album columns into the bucket
 * fields.
 */
package com.brivivan.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivan.common.FileHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads pages of pictures, songs or videos from the media store, and deletes them with their files.
 */
public class MediaQuery {
    public static final int ORDER_DATE = 1;
    public static final int ORDER_NAME = 2;
    public static final int ORDER_SIZE = 3;
    public static final int INC_ASC = 1;

    /** A media row: the columns every kind has. */
    public static class Row {
        public long id;
        public String path;
        public String name;
        public long size;
        public long date_added;
        public String mime_type;
        public long duration;
        public long bucket_id;
        public String bucket_name;
    }

    /**
     * Both arrays share the indexes 0 to 8 that query reads by position. Audio rows put album_id
     * and album in the bucket slots.
     */
    static final String[] COLUMNS = {"_id", "_data", "title", "_size", "date_added", "mime_type", "duration",
            "bucket_id", "bucket_display_name"};
    static final String[] AUDIO_COLUMNS = {"_id", "_data", "title", "_size", "date_added", "mime_type", "duration",
            "album_id", "album"};

    /** "date_added DESC" and the like, from the PC client's order and inc numbers. */
    public static String sortOrder(int order, int inc) {
        // Unknown order numbers fall back to date_added, and any inc other than 1 gives DESC. So
        // (2, 1) gives "title ASC" and (9, 0) gives "date_added DESC".
        String col = order == ORDER_NAME ? "title" : order == ORDER_SIZE ? "_size" : "date_added";
        return col + (inc == INC_ASC ? " ASC" : " DESC");
    }

    public static ArrayList<Row> query(Context context, Uri uri, String selection, String[] args, String sortOrder,
            int offset, int count) {
        // Decided by a plain substring test on the URI text.
        boolean audio = uri.toString().contains("/audio/");
        ArrayList<Row> list = new ArrayList<Row>();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, audio ? AUDIO_COLUMNS : COLUMNS, selection, args, sortOrder);
            // A negative offset counts as 0. An offset past the end gives an empty list.
            if (c == null || !c.moveToPosition(Math.max(0, offset))) {
                return list;
            }
            // The row at the offset is read first. Reading continues until count rows are read, or
            // through every remaining row when count is negative.
            do {
                Row r = new Row();
                r.id = c.getLong(0);
                r.path = c.getString(1);
                r.name = c.getString(2);
                r.size = c.getLong(3);
                r.date_added = c.getLong(4);
                r.mime_type = c.getString(5);
                r.duration = c.getLong(6);
                r.bucket_id = c.getLong(7);
                r.bucket_name = c.getString(8);
                // An empty title falls back to the file name taken from the path.
                if (TextUtils.isEmpty(r.name) && r.path != null) {
                    r.name = new File(r.path).getName();
                }
                list.add(r);
            } while ((count < 0 || list.size() < count) && c.moveToNext());
        } catch (Exception e) {
            return list;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    public static int count(Context context, Uri uri, String selection, String[] args) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[] {"_id"}, selection, args, null);
            // Only _id is fetched, since just the row count is needed. Errors give 0.
            return c == null ? 0 : c.getCount();
        } catch (Exception e) {
            return 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** Deletes the rows with these ids and their files; the number of rows deleted. */
    public static int deleteByIds(Context context, Uri uri, ArrayList<Long> ids) {
        int n = 0;
        for (Long id : ids) {
            // Reads the path first, because the row and its path are gone after the delete.
            ArrayList<Row> rows = query(context, uri, "_id=?", new String[] {String.valueOf(id)}, null, 0, 1);
            for (Row r : rows) {
                if (r.path != null) {
                    // The file is deleted even if the row delete that follows removes nothing.
                    FileHelper.deleteFile(r.path);
                }
            }
            // Adds the number of rows the provider reports as deleted; an id with no row adds 0.
            n += context.getContentResolver().delete(uri, "_id=?", new String[] {String.valueOf(id)});
        }
        return n;
    }
}
