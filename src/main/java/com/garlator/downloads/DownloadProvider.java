/*
 * Stores download rows in one SQLite table and serves them under a content URI whose authority
 * init can change. Query, update and delete all match the URI and pass it through Where, which
 * folds an item URI's row id into the caller's selection; insert accepts only the collection URI.
 * An insert, or an update that sets status pending or control run, starts DownloadService, which
 * then reads the runnable rows back through this provider. Every successful change notifies
 * observers of CONTENT_URI as a whole, not only the changed row's URI.
 */
package com.garlator.downloads;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the download rows in SQLite (table "downloads") behind Downloads.Impl.CONTENT_URI. Every
 * insert or update that may leave a row runnable wakes DownloadService, and every change is
 * announced to the observers of the content URI.
 */
public class DownloadProvider extends ContentProvider {
    public static final String DEFAULT_AUTHORITY = "com.garlator.tui.downloads";
    static final String DB_NAME = "downloads.db";
    static final String DB_TABLE = "downloads";
    private static final int DB_VERSION = 1;

    private static final int MY_DOWNLOADS = 1;
    private static final int MY_DOWNLOADS_ID = 2;

    /**
     * Both are static, so there is one authority per process. Requests on any other authority get
     * NO_MATCH and an IllegalArgumentException.
     */
    private static String authority = DEFAULT_AUTHORITY;
    private static UriMatcher matcher = buildMatcher(DEFAULT_AUTHORITY);

    private SQLiteOpenHelper openHelper;

    /**
     * Names the authority the provider answers on (ConfigModule passes the one the manifest
     * declares) and points Downloads.Impl.CONTENT_URI at it.
     */
    public static void init(String providerAuthority) {
        // A null or empty authority keeps the current one and leaves CONTENT_URI untouched.
        if (TextUtils.isEmpty(providerAuthority)) {
            return;
        }
        authority = providerAuthority;
        matcher = buildMatcher(providerAuthority);
        // Row URIs built from CONTENT_URI, by insert and by DownloadService, follow the new
        // authority only after this runs.
        Downloads.Impl.CONTENT_URI = Uri.parse("content://" + providerAuthority + "/my_downloads");
    }

    public static String getAuthority() {
        return authority;
    }

    private static UriMatcher buildMatcher(String auth) {
        UriMatcher m = new UriMatcher(UriMatcher.NO_MATCH);
        m.addURI(auth, "my_downloads", MY_DOWNLOADS);
        // '#' matches digits only, so my_downloads/abc gets NO_MATCH.
        m.addURI(auth, "my_downloads/#", MY_DOWNLOADS_ID);
        return m;
    }

    /**
     * Column defaults fill whatever an insert leaves out; for example, total bytes starts at -1
     * when the size is not yet known.
     */
    static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + DB_TABLE + "("
                    + Downloads.Impl._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Downloads.Impl.COLUMN_URI + " TEXT,"
                    + Downloads.Impl.COLUMN_TITLE + " TEXT,"
                    + Downloads.Impl.COLUMN_DESCRIPTION + " TEXT,"
                    + Downloads.Impl.COLUMN_MIME_TYPE + " TEXT,"
                    + Downloads.Impl.COLUMN_FILE_NAME_HINT + " TEXT,"
                    + Downloads.Impl._DATA + " TEXT,"
                    + Downloads.Impl.COLUMN_STATUS + " INTEGER,"
                    + Downloads.Impl.COLUMN_CONTROL + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_TOTAL_BYTES + " INTEGER DEFAULT -1,"
                    + Downloads.Impl.COLUMN_CURRENT_BYTES + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_LAST_MODIFICATION + " INTEGER,"
                    + Downloads.Impl.COLUMN_DELETED + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_VISIBILITY + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_IS_VISIBLE_IN_DOWNLOADS_UI + " INTEGER DEFAULT 1,"
                    + Downloads.Impl.COLUMN_NOTIFICATION_PACKAGE + " TEXT,"
                    + Downloads.Impl.COLUMN_FAILED_CONNECTIONS + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_CURRENT_SPEED + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_TIME_REMAINING + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_ICON_URL + " TEXT,"
                    + Downloads.Impl.COLUMN_DOWNLOAD_APK_NAME + " TEXT,"
                    + Downloads.Impl.COLUMN_PACKAGE_NAME + " TEXT,"
                    + Downloads.Impl.COLUMN_VERSION_CODE + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_IS_AUTO_START + " INTEGER DEFAULT 0,"
                    + Downloads.Impl.COLUMN_RECOMMEND_SIZE + " INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table and recreates it, so every stored row is lost.
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper. The database file is opened on the first query or write.
        openHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // An unknown URI falls through to default and throws.
        switch (matcher.match(uri)) {
            case MY_DOWNLOADS:
                return "vnd.android.cursor.dir/download";
            case MY_DOWNLOADS_ID:
                return "vnd.android.cursor.item/download";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /** Adds the row id of an item URI to the caller's selection, as a parameter. */
    private static final class Where {
        String selection;
        String[] args;

        /**
         * Example: selection "status=?" with args ["192"] on .../my_downloads/7 gives "(status=?)
         * AND _id=?" with args ["192","7"].
         */
        Where(Uri uri, int match, String selection, String[] selectionArgs) {
            List<String> list = new ArrayList<String>();
            StringBuilder sb = new StringBuilder();
            // Args passed without a selection are dropped, since there are no placeholders to bind
            // them to.
            if (!TextUtils.isEmpty(selection)) {
                // The parentheses keep an OR in the caller's selection from escaping the id
                // condition.
                sb.append('(').append(selection).append(')');
                if (selectionArgs != null) {
                    for (String a : selectionArgs) {
                        list.add(a);
                    }
                }
            }
            if (match == MY_DOWNLOADS_ID) {
                if (sb.length() > 0) {
                    sb.append(" AND ");
                }
                sb.append(Downloads.Impl._ID).append("=?");
                list.add(String.valueOf(ContentUris.parseId(uri)));
            }
            // Null rather than an empty string means no WHERE clause, so a collection URI with no
            // selection touches every row.
            this.selection = sb.length() > 0 ? sb.toString() : null;
            this.args = list.isEmpty() ? null : list.toArray(new String[list.size()]);
        }
    }

    private int matchOrThrow(Uri uri) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return match;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Where where = new Where(uri, matchOrThrow(uri), selection, selectionArgs);
        Cursor cursor = openHelper.getReadableDatabase().query(DB_TABLE, projection, where.selection, where.args,
                null, null, sortOrder);
        if (cursor != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (matchOrThrow(uri) != MY_DOWNLOADS) {
            throw new IllegalArgumentException("Cannot insert into URI: " + uri);
        }
        // Works on a copy, so the defaults added below do not appear in the caller's
        // ContentValues.
        ContentValues v = new ContentValues(values);
        // A missing status defaults to pending, one of the two statuses that DownloadService
        // selects.
        if (!v.containsKey(Downloads.Impl.COLUMN_STATUS)) {
            v.put(Downloads.Impl.COLUMN_STATUS, Downloads.Impl.STATUS_PENDING);
        }
        if (!v.containsKey(Downloads.Impl.COLUMN_TOTAL_BYTES)) {
            v.put(Downloads.Impl.COLUMN_TOTAL_BYTES, -1L);
        }
        // Current bytes and modification time are always overwritten, whatever the caller passed,
        // so a new row starts at 0 bytes.
        v.put(Downloads.Impl.COLUMN_CURRENT_BYTES, 0L);
        v.put(Downloads.Impl.COLUMN_LAST_MODIFICATION, System.currentTimeMillis());
        long id = openHelper.getWritableDatabase().insert(DB_TABLE, null, v);
        // SQLiteDatabase.insert returns -1 on failure. In that case neither the service nor any
        // observer is told.
        if (id < 0) {
            return null;
        }
        wakeService();
        notifyChange();
        return ContentUris.withAppendedId(Downloads.Impl.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Where where = new Where(uri, matchOrThrow(uri), selection, selectionArgs);
        int count = openHelper.getWritableDatabase().update(DB_TABLE, values, where.selection, where.args);
        // When no row matched, nothing is announced. DownloadService reads such a 0 return as a
        // sign that its row is gone.
        if (count > 0) {
            Integer status = values.getAsInteger(Downloads.Impl.COLUMN_STATUS);
            Integer control = values.getAsInteger(Downloads.Impl.COLUMN_CONTROL);
            // Only a change to pending, or to control run, wakes the service. The start and
            // progress writes from download threads set neither, so they never wake it.
            if ((status != null && (status == Downloads.Impl.STATUS_PENDING))
                    || (control != null && control == Downloads.Impl.CONTROL_RUN)) {
                wakeService();
            }
            notifyChange();
        }
        return count;
    }

    /** Deletes the rows and the files they wrote. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Where where = new Where(uri, matchOrThrow(uri), selection, selectionArgs);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        // Paths are read before the rows are deleted, because they cannot be read afterwards. The
        // file of a download still in progress is removed as well; its thread sees the 0-row
        // update at its next progress write and stops.
        Cursor cursor = db.query(DB_TABLE, new String[]{Downloads.Impl._DATA}, where.selection, where.args,
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) {
                    // The result of delete is ignored, so a file that is already gone does not
                    // stop the row delete.
                    new File(path).delete();
                }
            }
        } finally {
            cursor.close();
        }
        int count = db.delete(DB_TABLE, where.selection, where.args);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(Downloads.Impl.CONTENT_URI, null);
    }

    /**
     * Each call sends a start command. DownloadService skips rows that already have a thread, so
     * repeated wakes never start a download twice.
     */
    private void wakeService() {
        Context context = getContext();
        try {
            context.startService(new Intent(context, DownloadService.class));
        } catch (Exception e) {
            // A service start refused (background limits) is retried by the next change.
            e.printStackTrace();
        }
    }
}
