/*
 * Persists download tasks as rows of one SQLite table in the app's private database file. Each
 * DownloadTask field maps to one column, through toContentValues on writes and readTask on reads.
 * A single shared instance, built by getInstance, opens the database and creates the table before
 * any other call can run. Every write (insert, update, delete) is followed by notifyTaskChanged,
 * which hands the task back to the DownloadManager that created the instance. Reads open a cursor,
 * turn rows into new DownloadTask objects and close the cursor before returning.
 */
package com.brivivan.android.pc.components.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SqlLiteDownloadProvider implements DownloadProvider {
    /**
     * Set once by getInstance and never reset, so the DownloadManager passed on the first call is
     * the one used for the database context and for all change notifications.
     */
    private static SqlLiteDownloadProvider instance;
    private SQLiteDatabase database;
    private DownloadManager downloadManager;
    private String tableName = "tb_download";

    private SqlLiteDownloadProvider(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
        // Mode 0 is Context.MODE_PRIVATE; the file is created on first use and reopened on later
        // runs.
        this.database = downloadManager.getHost().getContext().openOrCreateDatabase("emoji.db", 0, null);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("CREATE TABLE IF NOT EXISTS ").append(this.tableName);
        // _id is the primary key and holds DownloadTask.getId(); every single-row operation below
        // matches on it.
        stringBuffer.append("(").append("`_id` VARCHAR PRIMARY KEY,").append("`_url` VARCHAR,").append("`_mimetype` VARCHAR,").append("`_savepath` VARCHAR,").append("`_name` VARCHAR,").append("`_finishedsize` LONG,").append("`_totalsize` LONG,").append("`_status` int").append(")");
        this.database.execSQL(stringBuffer.toString());
    }

    /**
     * The synchronized lock stops two threads from each building an instance and opening the
     * database twice. Later calls ignore their argument and return the first instance.
     */
    public static synchronized SqlLiteDownloadProvider getInstance(DownloadManager downloadManager) {
        if (instance == null) {
            instance = new SqlLiteDownloadProvider(downloadManager);
        }
        return instance;
    }

    private void createTable() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("CREATE TABLE IF NOT EXISTS ").append(this.tableName);
        stringBuffer.append("(").append("`_id` VARCHAR PRIMARY KEY,").append("`_url` VARCHAR,").append("`_mimetype` VARCHAR,").append("`_savepath` VARCHAR,").append("`_name` VARCHAR,").append("`_finishedsize` LONG,").append("`_totalsize` LONG,").append("`_status` int").append(")");
        this.database.execSQL(stringBuffer.toString());
    }

    @Override // com.brivivan.android.pc.components.download.DownloadProvider
    public final void insert(DownloadTask downloadTask) {
        // If a row with the same _id already exists, SQLiteDatabase.insert returns -1 instead of
        // throwing, and the listener is still notified.
        this.database.insert(this.tableName, null, toContentValues(downloadTask));
        notifyTaskChanged(downloadTask);
    }

    @Override // com.brivivan.android.pc.components.download.DownloadProvider
    public final void update(DownloadTask downloadTask) {
        ContentValues contentValues = toContentValues(downloadTask);
        // All columns are rewritten, _id included with its unchanged value. When no row matches,
        // nothing is stored, yet notification still runs.
        this.database.update(this.tableName, contentValues, "_id=?", new String[]{downloadTask.getId()});
        notifyTaskChanged(downloadTask);
    }

    @Override // com.brivivan.android.pc.components.download.DownloadProvider
    public final DownloadTask findTask(String id) {
        DownloadTask downloadTask = null;
        // A null or empty id returns null without querying the database.
        if (!TextUtils.isEmpty(id)) {
            Cursor query = this.database.query(this.tableName, null, "_id=?", new String[]{id}, null, null, null);
            // Only the first row is read; since _id is unique there is at most one.
            if (query.moveToNext()) {
                downloadTask = readTask(query);
            }
            query.close();
        }
        return downloadTask;
    }

    @Override // com.brivivan.android.pc.components.download.DownloadProvider
    public final void delete(DownloadTask downloadTask) {
        this.database.delete(this.tableName, "_id=?", new String[]{downloadTask.getId()});
        notifyTaskChanged(downloadTask);
    }

    @Override // com.brivivan.android.pc.components.download.DownloadProvider
    public final DownloadTask query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        DownloadTask downloadTask = null;
        // Arguments pass straight to SQLiteDatabase.query on this table. readTask looks up all
        // eight columns by name, so columns must be null or list every one of them.
        Cursor query = this.database.query(this.tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
        if (query.moveToNext()) {
            downloadTask = readTask(query);
        }
        query.close();
        return downloadTask;
    }

    @Override // com.brivivan.android.pc.components.download.DownloadProvider
    public final void notifyTaskChanged(DownloadTask downloadTask) {
        this.downloadManager.onTaskChanged(downloadTask);
    }

    @Override // com.brivivan.android.pc.components.download.DownloadProvider
    public final List<DownloadTask> queryAll() {
        List<DownloadTask> list = new ArrayList<>();
        // Rows come back ordered by _status ascending, so tasks with the same status sit next to
        // each other in the list.
        Cursor query = this.database.query(this.tableName, null, null, null, null, null, "_status");
        while (query.moveToNext()) {
            list.add(readTask(query));
        }
        query.close();
        return list;
    }

    private static ContentValues toContentValues(DownloadTask downloadTask) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", downloadTask.getId());
        contentValues.put("_url", downloadTask.getUrl());
        contentValues.put("_mimetype", downloadTask.getMimeType());
        contentValues.put("_savepath", downloadTask.getSavePath());
        // Sizes are boxed to Long so ContentValues stores them as 64-bit integers; status is
        // stored as an Integer the same way.
        contentValues.put("_finishedsize", Long.valueOf(downloadTask.getFinishedSize()));
        contentValues.put("_totalsize", Long.valueOf(downloadTask.getTotalSize()));
        contentValues.put("_name", downloadTask.getName());
        contentValues.put("_status", Integer.valueOf(downloadTask.getStatus()));
        return contentValues;
    }

    /**
     * Reads the row at the cursor's current position, so the caller must first move the cursor
     * onto a row.
     */
    private static DownloadTask readTask(Cursor cursor) {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setId(cursor.getString(cursor.getColumnIndex("_id")));
        downloadTask.setName(cursor.getString(cursor.getColumnIndex("_name")));
        downloadTask.setUrl(cursor.getString(cursor.getColumnIndex("_url")));
        downloadTask.setMimeType(cursor.getString(cursor.getColumnIndex("_mimetype")));
        downloadTask.setSavePath(cursor.getString(cursor.getColumnIndex("_savepath")));
        downloadTask.setFinishedSize(cursor.getLong(cursor.getColumnIndex("_finishedsize")));
        downloadTask.setTotalSize(cursor.getLong(cursor.getColumnIndex("_totalsize")));
        downloadTask.setStatus(cursor.getInt(cursor.getColumnIndex("_status")));
        return downloadTask;
    }
}
