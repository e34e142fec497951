/*
 * Turns provider rows into running downloads. The provider starts the service on changes that can
 * make a row runnable; onStartCommand then queries the runnable rows and gives each row without a
 * thread its own DownloadThread. A thread works on its row only through the row URI: it marks the
 * row running, streams the body to disk, and writes progress about every half second. At each of
 * those progress writes it checks the row, so a pause, a status change or a delete made elsewhere
 * stops it. The shared running map allows at most one thread per row id and loses the id when that
 * thread ends.
 */
package com.garlator.downloads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the downloads of the provider: each runnable row (status 190/192, control run) gets a
 * thread that fetches its URL over HTTP into the row's file, resuming with a Range request when
 * part of the file is there, and writes progress, speed and the final status back into the row.
 * When a download ends (done or failed) it broadcasts DOWNLOAD_COMPLETE with the id and raw
 * status; when it starts it broadcasts DOWNLOAD_URL; its notification broadcasts
 * DOWNLOAD_NOTIFICATION_CLICKED.
 */
public class DownloadService extends Service {
    private static final String CHANNEL_ID = "downloads";
    private static final int MAX_REDIRECTS = 5;
    /**
     * At most one progress write and one notification per interval, however many 8 KB buffers
     * arrive in between.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;

    /** Downloads that have a running thread, by row id. */
    static final Map<Long, DownloadThread> running = new HashMap<Long, DownloadThread>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateFromProvider();
        // Not sticky, so after the process is killed nothing runs again until the next wake from
        // the provider.
        return START_NOT_STICKY;
    }

    /** Starts a thread for every runnable row that has none. */
    void updateFromProvider() {
        // Rows already marked running are selected too, so a download cut off along with its
        // process is restarted and resumes from its stored current bytes. The running map keeps a
        // live thread from being doubled.
        Cursor cursor = getContentResolver().query(Downloads.Impl.CONTENT_URI, null,
                Downloads.Impl.COLUMN_CONTROL + "=? AND " + Downloads.Impl.COLUMN_DELETED + "=0 AND "
                        + Downloads.Impl.COLUMN_STATUS + " IN (?,?)",
                new String[]{String.valueOf(Downloads.Impl.CONTROL_RUN), String.valueOf(Downloads.Impl.STATUS_PENDING),
                        String.valueOf(Downloads.Impl.STATUS_RUNNING)}, Downloads.Impl._ID + " ASC");
        // A null cursor starts nothing.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(Downloads.Impl._ID));
                synchronized (running) {
                    // The check and the put happen under one lock, so two racing start commands
                    // cannot start two threads for one row.
                    if (running.containsKey(id)) {
                        continue;
                    }
                    // The thread copies the row's values as they are now; later edits to the uri,
                    // title or hint do not reach it.
                    DownloadThread thread = new DownloadThread(getApplicationContext(), id,
                            cursor.getString(cursor.getColumnIndexOrThrow(Downloads.Impl.COLUMN_URI)),
                            cursor.getString(cursor.getColumnIndexOrThrow(Downloads.Impl.COLUMN_FILE_NAME_HINT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(Downloads.Impl.COLUMN_TITLE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(Downloads.Impl.COLUMN_NOTIFICATION_PACKAGE)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(Downloads.Impl.COLUMN_CURRENT_BYTES)));
                    running.put(id, thread);
                    // Started after the put and under the lock, so the thread's own removal at the
                    // end of run cannot come before the put.
                    thread.start();
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * A string of the app's resources by name (strings_downloads.xml), so that this library does
     * not depend on the app's generated R class; the fallback text stands when it is missing.
     */
    static String text(Context context, String name, String fallback) {
        // getIdentifier returns 0 when the app package has no string with that name.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : fallback;
    }

    /** Fetches one download. */
    static class DownloadThread extends Thread {
        private final Context context;
        private final long id;
        private final String url;
        private final String hint;
        private final String title;
        private final String notificationPackage;
        private final long startBytes;
        private final Uri rowUri;

        DownloadThread(Context context, long id, String url, String hint, String title, String notificationPackage,
                       long startBytes) {
            super("download-" + id);
            this.context = context;
            this.id = id;
            this.url = url;
            this.hint = hint;
            this.title = title;
            this.notificationPackage = notificationPackage;
            this.startBytes = startBytes;
            // Built from CONTENT_URI at construction, so it follows whatever authority
            // DownloadProvider.init set.
            this.rowUri = ContentUris.withAppendedId(Downloads.Impl.CONTENT_URI, id);
        }

        @Override
        public void run() {
            // -1 means stopped, with the row left as it is. Any positive value is written as the
            // row's final status.
            int finalStatus = -1;
            try {
                finalStatus = download();
            } catch (Exception e) {
                e.printStackTrace();
                finalStatus = Downloads.Impl.STATUS_UNKNOWN_ERROR;
            } finally {
                // Removed in finally, even after an exception, so a later start command can
                // restart the row. finish runs afterwards, outside the lock.
                synchronized (running) {
                    running.remove(id);
                }
            }
            if (finalStatus > 0) {
                finish(finalStatus);
            }
        }

        private String targetPath() {
            // A non-empty hint is used as the full file path, exactly as given.
            if (!TextUtils.isEmpty(hint)) {
                return hint;
            }
            // getExternalFilesDir returns null when external storage is unavailable; the internal
            // files directory is the fallback.
            File dir = context.getExternalFilesDir("downloads");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "downloads");
            }
            String name = Uri.parse(url).getLastPathSegment();
            name = name == null ? null : new File(name).getName();
            return new File(dir, TextUtils.isEmpty(name) || name.equals("..") || name.equals(".")
                    ? "download-" + id : name).getPath();
        }

        /** Returns the final raw status, or -1 when the download stopped because it was paused or removed. */
        private int download() throws IOException {
            File file = new File(targetPath());
            File parent = file.getParentFile();
            // If the directory is missing and cannot be created, the download ends as a file error
            // before the row is touched.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return Downloads.Impl.STATUS_FILE_ERROR;
            }
            ContentValues start = new ContentValues();
            start.put(Downloads.Impl.COLUMN_STATUS, Downloads.Impl.STATUS_RUNNING);
            start.put(Downloads.Impl._DATA, file.getPath());
            // Zero rows updated means the row was deleted in the meantime, and the thread quits
            // without a final status.
            if (update(start) == 0) {
                return -1;
            }
            Intent urlIntent = new Intent(Downloads.Impl.ACTION_DOWNLOAD_URL);
            urlIntent.putExtra(SupportDownloadManager.EXTRA_DOWNLOAD_ID, id);
            urlIntent.putExtra(SupportDownloadManager.EXTRA_DOWNLOAD_URL, url);
            // Sent once per run, before any network request, and always with the original URL
            // rather than a redirect target.
            broadcast(urlIntent);

            // Resumes only from bytes that are both recorded in the row and present on disk. For
            // example, a row with 5000 and a file of 3000 resumes at 3000; with no file, or 0 in
            // the row, the whole file is fetched.
            long have = (startBytes > 0 && file.exists()) ? Math.min(startBytes, file.length()) : 0;
            HttpURLConnection conn = null;
            String location = url;
            int code;
            int redirects = 0;
            while (true) {
                conn = (HttpURLConnection) new URL(location).openConnection();
                // Redirects are followed by hand, so every hop resends the Range header and counts
                // toward MAX_REDIRECTS.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                // Identity encoding keeps Content-Length and byte offsets in terms of the stored
                // file, which the Range resume and the total check rely on.
                conn.setRequestProperty("Accept-Encoding", "identity");
                if (have > 0) {
                    conn.setRequestProperty("Range", "bytes=" + have + "-");
                }
                code = conn.getResponseCode();
                if (code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
                    String next = conn.getHeaderField("Location");
                    conn.disconnect();
                    if (next == null) {
                        return Downloads.Impl.STATUS_UNHANDLED_REDIRECT;
                    }
                    // The sixth redirect in a row pushes the counter past 5 and ends the download.
                    if (++redirects > MAX_REDIRECTS) {
                        return Downloads.Impl.STATUS_TOO_MANY_REDIRECTS;
                    }
                    // Location may be relative, so it is resolved against the current hop's URL.
                    location = new URL(new URL(location), next).toString();
                    continue;
                }
                break;
            }
            try {
                boolean append;
                // A 206 is accepted only when a Range was sent. A 200 means the whole body is
                // coming, so the file is rewritten from byte 0.
                if (code == HttpURLConnection.HTTP_PARTIAL && have > 0) {
                    append = true;
                } else if (code == HttpURLConnection.HTTP_OK) {
                    append = false;
                    have = 0;
                } else if (code == 416 && have > 0) {
                    return Downloads.Impl.STATUS_CANNOT_RESUME;
                } else if (code >= 400 && code < 600) {
                    return code;
                } else {
                    // Anything else, such as a 304 or a 206 to a request sent without Range, is
                    // unhandled.
                    return Downloads.Impl.STATUS_UNHANDLED_HTTP_CODE;
                }
                long length = conn.getContentLength();
                // For a 206, Content-Length counts only the rest, so the bytes already held are
                // added: 3000 held plus 7000 sent gives 10000. The total is -1 when the server
                // sends no length.
                long total = length >= 0 ? have + length : -1;
                ContentValues head = new ContentValues();
                if (total >= 0) {
                    head.put(Downloads.Impl.COLUMN_TOTAL_BYTES, total);
                }
                String mime = conn.getContentType();
                if (mime != null) {
                    head.put(Downloads.Impl.COLUMN_MIME_TYPE, mime);
                }
                // After a 200, have is 0 here, so the row's current bytes match the file that is
                // about to be rewritten.
                head.put(Downloads.Impl.COLUMN_CURRENT_BYTES, have);
                if (update(head) == 0) {
                    return -1;
                }

                InputStream in = conn.getInputStream();
                // Append mode for a resume. Otherwise, opening the stream empties the file.
                OutputStream out = new FileOutputStream(file, append);
                long current = have;
                try {
                    if (append) {
                        ((FileOutputStream) out).getChannel().truncate(have);
                    }
                    byte[] buf = new byte[8192];
                    long lastTime = System.currentTimeMillis();
                    long lastBytes = current;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        current += n;
                        long now = System.currentTimeMillis();
                        // Reports only after a full interval has passed. Bytes that arrive after
                        // the last report are recorded by the final update.
                        if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                            // bytes per ms and ms left, as FormatHelper.formatSpeed and formatDuration read them
                            long elapsed = Math.max(1, now - lastTime);
                            // Example: 600000 bytes in 500 ms gives a speed of 1200. With 4800000
                            // bytes left, remaining is 4800000 * 500 / 600000 = 4000 ms.
                            long speed = (current - lastBytes) / elapsed;
                            // Remaining is 0 when the total is unknown or nothing arrived in the
                            // interval, which also keeps the division from being by zero.
                            long remaining = (total > 0 && current > lastBytes) ? (total - current) * elapsed / (current - lastBytes) : 0;
                            lastTime = now;
                            lastBytes = current;
                            ContentValues progress = new ContentValues();
                            progress.put(Downloads.Impl.COLUMN_CURRENT_BYTES, current);
                            progress.put(Downloads.Impl.COLUMN_CURRENT_SPEED, speed);
                            progress.put(Downloads.Impl.COLUMN_TIME_REMAINING, remaining);
                            progress.put(Downloads.Impl.COLUMN_LAST_MODIFICATION, now);
                            // A 0-row update means the row is gone. stillRunning also catches a
                            // pause, a status change or a delete flag. Either way the thread
                            // stops, and the finally block closes both streams.
                            if (update(progress) == 0 || !stillRunning()) {
                                return stop(file, current);
                            }
                            showProgress(current, total);
                        }
                    }
                    out.flush();
                } finally {
                    out.close();
                    in.close();
                }
                // A body that ends early is not a success. For example, total 10000 with current
                // 9000 ends as an HTTP data error, and the partial file is left in place.
                if (total >= 0 && current != total) {
                    return Downloads.Impl.STATUS_HTTP_DATA_ERROR;
                }
                // Checked once more after the last buffer, because a pause made after the last
                // progress report would otherwise be missed.
                if (!stillRunning()) {
                    return stop(file, current);
                }
                ContentValues done = new ContentValues();
                done.put(Downloads.Impl.COLUMN_CURRENT_BYTES, current);
                // Sets the total to the bytes actually written, which also fills in a total the
                // server never sent.
                done.put(Downloads.Impl.COLUMN_TOTAL_BYTES, current);
                // The success status itself is written by finish, together with the notification
                // and the broadcast.
                return update(done) == 0 ? stop(file, current) : Downloads.Impl.STATUS_SUCCESS;
            } finally {
                conn.disconnect();
            }
        }

        /** A paused download keeps its bytes; a removed one loses its file. */
        private int stop(File file, long current) {
            // Only whether the row can still be queried decides between keeping and deleting the
            // file. Storing current lets the next run send a Range from exactly this point.
            if (rowExists()) {
                ContentValues v = new ContentValues();
                v.put(Downloads.Impl.COLUMN_CURRENT_BYTES, current);
                v.put(Downloads.Impl.COLUMN_CURRENT_SPEED, 0);
                update(v);
            } else {
                file.delete();
            }
            // The progress notification is ongoing, and finish is not called on a stop, so it has
            // to be cancelled here.
            cancelNotification();
            // -1 tells run not to call finish.
            return -1;
        }

        private int update(ContentValues values) {
            // Goes through the content resolver, so DownloadProvider's rules apply: observers are
            // notified of every write, and a write of status pending would wake the service.
            return context.getContentResolver().update(rowUri, values, null, null);
        }

        private boolean rowExists() {
            Cursor c = context.getContentResolver().query(rowUri, new String[]{Downloads.Impl._ID}, null, null, null);
            if (c == null) {
                return false;
            }
            try {
                // Having a first row means the id still exists, whatever its status.
                return c.moveToFirst();
            } finally {
                c.close();
            }
        }

        /** False once the row was paused, sent back to wait for the network, or removed. */
        private boolean stillRunning() {
            Cursor c = context.getContentResolver().query(rowUri,
                    new String[]{Downloads.Impl.COLUMN_STATUS, Downloads.Impl.COLUMN_CONTROL, Downloads.Impl.COLUMN_DELETED},
                    null, null, null);
            if (c == null) {
                return false;
            }
            try {
                // The column order follows the projection: status, control, deleted.
                return c.moveToFirst() && c.getInt(0) == Downloads.Impl.STATUS_RUNNING
                        && c.getInt(1) == Downloads.Impl.CONTROL_RUN && c.getInt(2) == 0;
            } finally {
                c.close();
            }
        }

        private void finish(int status) {
            ContentValues v = new ContentValues();
            v.put(Downloads.Impl.COLUMN_STATUS, status);
            v.put(Downloads.Impl.COLUMN_CURRENT_SPEED, 0);
            v.put(Downloads.Impl.COLUMN_TIME_REMAINING, 0);
            v.put(Downloads.Impl.COLUMN_LAST_MODIFICATION, System.currentTimeMillis());
            // The row is gone, so no notification or broadcast is sent for a download deleted at
            // the last moment.
            if (update(v) == 0) {
                return;
            }
            showFinished(status);
            Intent intent = new Intent(Downloads.Impl.ACTION_DOWNLOAD_COMPLETED);
            intent.putExtra(SupportDownloadManager.EXTRA_DOWNLOAD_ID, id);
            intent.putExtra(SupportDownloadManager.EXTRA_DOWNLOAD_STATUS, status);
            broadcast(intent);
        }

        private void broadcast(Intent intent) {
            // When notificationPackage is set, only that package receives the intent; otherwise
            // the broadcast is implicit.
            if (!TextUtils.isEmpty(notificationPackage)) {
                intent.setPackage(notificationPackage);
            }
            context.sendBroadcast(intent);
        }

        private NotificationManager notificationManager() {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // createNotificationChannel with an existing id does not create a second channel,
            // which is why this runs on every call.
            if (nm != null && Build.VERSION.SDK_INT >= 26) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        text(context, "app_label", "Downloads"), NotificationManager.IMPORTANCE_LOW));
            }
            return nm;
        }

        private Notification.Builder builder() {
            // Notification channels exist only from API 26 on; older releases use the builder
            // without one.
            Notification.Builder b = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
            Intent click = new Intent(Downloads.Impl.ACTION_NOTIFICATION_CLICKED);
            click.putExtra(SupportDownloadManager.EXTRA_DOWNLOAD_ID, id);
            if (!TextUtils.isEmpty(notificationPackage)) {
                click.setPackage(notificationPackage);
            }
            // The request code is the row id, so each download gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes its extras.
            b.setContentIntent(PendingIntent.getBroadcast(context, (int) id, click,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            b.setContentTitle(TextUtils.isEmpty(title) ? text(context, "download_unknown_title", "<Untitled>") : title);
            return b;
        }

        private void showProgress(long current, long total) {
            NotificationManager nm = notificationManager();
            if (nm == null) {
                return;
            }
            Notification.Builder b = builder().setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(true);
            if (total > 0) {
                // Percent of the total: 2500 of 10000 gives 25. The multiplication is done in long
                // before the cast.
                b.setProgress(100, (int) (current * 100 / total), false);
            } else {
                // An unknown total shows an indeterminate bar.
                b.setProgress(100, 0, true);
            }
            // The notification id is the row id, so progress, finished and cancel all act on the
            // same notification.
            nm.notify((int) id, b.build());
        }

        private void showFinished(int status) {
            NotificationManager nm = notificationManager();
            if (nm == null) {
                return;
            }
            boolean ok = Downloads.Impl.isStatusSuccess(status);
            Notification.Builder b = builder()
                    .setSmallIcon(ok ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                    .setContentText((ok ? text(context, "notification_download_complete", "Download complete.")
                            : text(context, "notification_download_failed", "Download unsuccessful.")))
                    .setAutoCancel(true);
            nm.notify((int) id, b.build());
        }

        private void cancelNotification() {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel((int) id);
            }
        }
    }
}
