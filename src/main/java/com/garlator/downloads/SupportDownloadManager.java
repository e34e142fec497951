/*
 * Enqueues, changes and reads download rows through a ContentResolver at the downloads URI;
 * nothing is fetched here. Request turns caller settings into ContentValues for an insert. Query
 * builds an AND-joined SQL selection, always excludes rows flagged deleted, and passes the raw
 * cursor to translate. translate copies each row into a MatrixCursor under the public column names
 * and folds the raw 19x/200/4xx status into a STATUS_ bit flag plus a reason. Pause, resume,
 * restart and the mobile-data helpers change rows only with update calls matched by id, sometimes
 * also by current status.
 */
package com.garlator.downloads;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's download manager (a port of the platform DownloadManager): requests go into the
 * download provider, DownloadService fetches them, and queries come back with the public column
 * names and status flags below.
 */
public class SupportDownloadManager {
    /**
     * Public names returned by query. Several differ from the raw columns: total_size is read from
     * total_bytes, bytes_so_far from current_bytes, and last_modified_timestamp from lastmod.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_MEDIA_TYPE = "media_type";
    public static final String COLUMN_TOTAL_SIZE_BYTES = "total_size";
    public static final String COLUMN_LOCAL_URI = "local_uri";
    public static final String COLUMN_LOCAL_FILENAME = "local_filename";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_REASON = "reason";
    public static final String COLUMN_BYTES_DOWNLOADED_SO_FAR = "bytes_so_far";
    public static final String COLUMN_LAST_MODIFIED_TIMESTAMP = "last_modified_timestamp";
    /** The raw status of Downloads.Impl (190, 192, 200, 4xx...). */
    public static final String COLUMN_DOWNLOAD_STATUS = "downloadStatus";
    public static final String COLUMN_CURRENT_SPEED = "current_speed";
    public static final String COLUMN_TIME_REMAINING = "time_remaining";
    public static final String COLUMN_ICON_URL = "icon_url";
    public static final String COLUMN_DOWNLOAD_APK_NAME = "downloadApkName";
    public static final String COLUMN_PACKAGE_NAME = "packageName";
    public static final String COLUMN_VERSION_CODE = "versionCode";
    public static final String COLUMN_IS_AUTO_START = "isAutoStart";

    /**
     * Each flag is a distinct bit, so flags can be OR'ed for setFilterByStatus. For example,
     * STATUS_PENDING|STATUS_FAILED is 17.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    /**
     * The reason column carries one of these only for paused rows. Failed rows carry their raw
     * status, and other rows carry 0.
     */
    public static final int PAUSED_WAITING_TO_RETRY = 1;
    public static final int PAUSED_WAITING_FOR_NETWORK = 2;
    public static final int PAUSED_QUEUED_FOR_WIFI = 3;
    public static final int PAUSED_UNKNOWN = 4;
    public static final int PAUSED_BY_APP = 5;

    public static final String ACTION_DOWNLOAD_COMPLETE = Downloads.Impl.ACTION_DOWNLOAD_COMPLETED;
    public static final String ACTION_NOTIFICATION_CLICKED = Downloads.Impl.ACTION_NOTIFICATION_CLICKED;
    public static final String ACTION_DOWNLOAD_URL = Downloads.Impl.ACTION_DOWNLOAD_URL;
    public static final String EXTRA_DOWNLOAD_ID = "extra_download_id";
    public static final String EXTRA_DOWNLOAD_STATUS = "extra_download_status";
    public static final String EXTRA_DOWNLOAD_URL = "extra_download_url";

    /**
     * Order must match the value order in translate's addRow, since MatrixCursor pairs them by
     * position. Adding a column means editing both places.
     */
    private static final String[] COLUMNS = {COLUMN_ID, COLUMN_TITLE, COLUMN_DESCRIPTION, COLUMN_URI,
            COLUMN_MEDIA_TYPE, COLUMN_TOTAL_SIZE_BYTES, COLUMN_LOCAL_URI, COLUMN_LOCAL_FILENAME, COLUMN_STATUS,
            COLUMN_REASON, COLUMN_BYTES_DOWNLOADED_SO_FAR, COLUMN_LAST_MODIFIED_TIMESTAMP, COLUMN_DOWNLOAD_STATUS,
            COLUMN_CURRENT_SPEED, COLUMN_TIME_REMAINING, COLUMN_ICON_URL, COLUMN_DOWNLOAD_APK_NAME,
            COLUMN_PACKAGE_NAME, COLUMN_VERSION_CODE, COLUMN_IS_AUTO_START};

    private final ContentResolver resolver;
    private final String packageName;
    /**
     * Copied from Downloads.Impl.CONTENT_URI in the constructor. If that static is reassigned
     * later, this manager keeps the old URI.
     */
    private final Uri baseUri;

    public SupportDownloadManager(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
        // Written into every enqueued row as its notification package.
        this.packageName = packageName;
        this.baseUri = Downloads.Impl.CONTENT_URI;
    }

    /** One download to enqueue. */
    public static class Request {
        /**
         * Only the scheme-checked source URI is final; every other field is set through chained
         * setters before enqueue.
         */
        private final Uri uri;
        private Uri destination;
        private CharSequence title;
        private CharSequence description;
        private String mimeType;
        private String iconUrl;
        private String downloadApkName;
        private String packageName;
        private int versionCode;
        /**
         * Stored as total_bytes exactly as given; it stays -1 unless setTotalSize is called.
         */
        private long totalSize = -1;
        private boolean autoDownload;
        private boolean visibleInDownloadsUi = true;
        /**
         * The default 190 makes a new row pending. toContentValues also turns 192 into 190, so any
         * other value, such as 195, is stored as given.
         */
        private int downloadStatus = Downloads.Impl.STATUS_PENDING;

        public Request(Uri uri) {
            if (uri == null) {
                throw new NullPointerException();
            }
            String scheme = uri.getScheme();
            // getScheme returns the scheme as written and equals is case-sensitive, so only
            // lower-case "http" and "https" are accepted.
            if (scheme == null || !(scheme.equals("http") || scheme.equals("https"))) {
                throw new IllegalArgumentException("Can only download HTTP URIs: " + uri);
            }
            this.uri = uri;
        }

        public Request setDestinationUri(Uri destination) {
            this.destination = destination;
            return this;
        }

        /**
         * java.io.File treats a null base as no parent, so subPath alone becomes the path.
         */
        public Request setDestinationFromBase(File base, String subPath) {
            if (subPath == null) {
                throw new NullPointerException("subPath cannot be null");
            }
            // Only the path of this file URI is kept later, when toContentValues writes it as the
            // hint.
            this.destination = Uri.fromFile(new File(base, subPath));
            return this;
        }

        public Request setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Request setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Request setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Request setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Request setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Request setTotalSize(long totalSize) {
            this.totalSize = totalSize;
            return this;
        }

        public Request setIsAutoDownload(boolean autoDownload) {
            this.autoDownload = autoDownload;
            return this;
        }

        public Request setVisibleInDownloadsUi(boolean visible) {
            this.visibleInDownloadsUi = visible;
            return this;
        }

        public Request setDownloadApkName(String downloadApkName) {
            this.downloadApkName = downloadApkName;
            return this;
        }

        public Request setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /** The raw status the row starts with: 190/192 to run, 195 to wait for the user. */
        public Request setDownloadStatus(int downloadStatus) {
            this.downloadStatus = downloadStatus;
            return this;
        }

        /**
         * Builds the row inserted by enqueue. Title and description become "" when unset. Mime
         * type and hint are left out when unset, while icon URL, apk name and package name are put
         * even when null. The flags are stored as 1 or 0.
         */
        ContentValues toContentValues(String notificationPackage) {
            ContentValues v = new ContentValues();
            v.put(Downloads.Impl.COLUMN_URI, uri.toString());
            v.put(Downloads.Impl.COLUMN_NOTIFICATION_PACKAGE, notificationPackage);
            if (destination != null) {
                v.put(Downloads.Impl.COLUMN_FILE_NAME_HINT, destination.getPath());
            }
            v.put(Downloads.Impl.COLUMN_TITLE, title == null ? "" : title.toString());
            v.put(Downloads.Impl.COLUMN_DESCRIPTION, description == null ? "" : description.toString());
            if (mimeType != null) {
                v.put(Downloads.Impl.COLUMN_MIME_TYPE, mimeType);
            }
            v.put(Downloads.Impl.COLUMN_ICON_URL, iconUrl);
            v.put(Downloads.Impl.COLUMN_DOWNLOAD_APK_NAME, downloadApkName);
            v.put(Downloads.Impl.COLUMN_PACKAGE_NAME, packageName);
            v.put(Downloads.Impl.COLUMN_VERSION_CODE, versionCode);
            v.put(Downloads.Impl.COLUMN_TOTAL_BYTES, totalSize);
            v.put(Downloads.Impl.COLUMN_IS_AUTO_START, autoDownload ? 1 : 0);
            v.put(Downloads.Impl.COLUMN_IS_VISIBLE_IN_DOWNLOADS_UI, visibleInDownloadsUi ? 1 : 0);
            // 192 is where a new download starts running; DownloadService takes 190 and 192 alike.
            int status = downloadStatus == Downloads.Impl.STATUS_RUNNING ? Downloads.Impl.STATUS_PENDING : downloadStatus;
            v.put(Downloads.Impl.COLUMN_STATUS, status);
            // Control is always RUN on insert. A row that must wait, such as status 195, is held
            // back by its status alone.
            v.put(Downloads.Impl.COLUMN_CONTROL, Downloads.Impl.CONTROL_RUN);
            return v;
        }
    }

    /** Filters and order for query(). */
    public static class Query {
        public static final int ORDER_ASCENDING = 1;
        public static final int ORDER_DESCENDING = 2;

        /**
         * A null ids array or a null statusFlags means no filter on that field. statusFlags is an
         * Integer so that unset can be told apart from 0.
         */
        private long[] ids;
        private Integer statusFlags;
        private String orderByColumn = Downloads.Impl.COLUMN_LAST_MODIFICATION;
        private int orderDirection = ORDER_DESCENDING;
        private boolean onlyVisible;

        /**
         * Calling this with no ids gives an empty array, which runQuery treats the same as no id
         * filter.
         */
        public Query setFilterById(long... ids) {
            this.ids = ids;
            return this;
        }

        public Query setFilterByStatus(int flags) {
            this.statusFlags = flags;
            return this;
        }

        public Query setOnlyIncludeVisibleInDownloadsUi(boolean value) {
            this.onlyVisible = value;
            return this;
        }

        /**
         * Only three public columns may be used, and each is mapped to its raw column; any other
         * name or direction throws.
         */
        public Query orderBy(String column, int direction) {
            if (direction != ORDER_ASCENDING && direction != ORDER_DESCENDING) {
                throw new IllegalArgumentException("Invalid direction: " + direction);
            }
            if (COLUMN_ID.equals(column)) {
                orderByColumn = Downloads.Impl._ID;
            } else if (COLUMN_LAST_MODIFIED_TIMESTAMP.equals(column)) {
                orderByColumn = Downloads.Impl.COLUMN_LAST_MODIFICATION;
            } else if (COLUMN_TOTAL_SIZE_BYTES.equals(column)) {
                orderByColumn = Downloads.Impl.COLUMN_TOTAL_BYTES;
            } else {
                throw new IllegalArgumentException("Cannot order by " + column);
            }
            orderDirection = direction;
            return this;
        }

        /**
         * Joins every clause with AND and binds id arguments first, then extraArgs, matching the
         * order of the ? placeholders. Status values are inlined as literals, not bound. For
         * example, ids {5,9} with flags PENDING|FAILED give "_id IN (?,?) AND (status=190 OR
         * (status>=400 AND status<600)) AND deleted=0" with args ["5","9"], ordered "lastmod
         * DESC".
         */
        Cursor runQuery(ContentResolver resolver, Uri baseUri, String extraSelection, String[] extraArgs) {
            List<String> parts = new ArrayList<String>();
            List<String> args = new ArrayList<String>();
            if (ids != null && ids.length > 0) {
                StringBuilder sb = new StringBuilder(Downloads.Impl._ID + " IN (");
                for (int i = 0; i < ids.length; i++) {
                    sb.append(i == 0 ? "?" : ",?");
                    args.add(String.valueOf(ids[i]));
                }
                parts.add(sb.append(')').toString());
            }
            if (statusFlags != null) {
                List<String> or = new ArrayList<String>();
                String s = Downloads.Impl.COLUMN_STATUS;
                if ((statusFlags & STATUS_PENDING) != 0) {
                    or.add(s + "=" + Downloads.Impl.STATUS_PENDING);
                }
                if ((statusFlags & STATUS_RUNNING) != 0) {
                    or.add(s + "=" + Downloads.Impl.STATUS_RUNNING);
                }
                if ((statusFlags & STATUS_PAUSED) != 0) {
                    or.add("(" + s + ">=" + Downloads.Impl.STATUS_PAUSED_BY_APP + " AND " + s + "<="
                            + Downloads.Impl.STATUS_QUEUED_FOR_WIFI + ")");
                }
                if ((statusFlags & STATUS_SUCCESSFUL) != 0) {
                    or.add(s + "=" + Downloads.Impl.STATUS_SUCCESS);
                }
                if ((statusFlags & STATUS_FAILED) != 0) {
                    or.add("(" + s + ">=400 AND " + s + "<600)");
                }
                // Flags with none of the five known bits, such as 0 or 32, add the clause "0",
                // which matches no row.
                parts.add(or.isEmpty() ? "0" : "(" + TextUtils.join(" OR ", or) + ")");
            }
            if (onlyVisible) {
                parts.add(Downloads.Impl.COLUMN_IS_VISIBLE_IN_DOWNLOADS_UI + "!=0");
            }
            // Added on every query, so rows flagged deleted never reach callers.
            parts.add(Downloads.Impl.COLUMN_DELETED + "=0");
            if (extraSelection != null) {
                // The parentheses keep an OR inside the caller's clause from escaping the AND
                // chain.
                parts.add("(" + extraSelection + ")");
                if (extraArgs != null) {
                    for (String a : extraArgs) {
                        args.add(a);
                    }
                }
            }
            String order = orderByColumn + (orderDirection == ORDER_ASCENDING ? " ASC" : " DESC");
            // A null projection asks for every column. translate then looks each one up by name
            // and throws if one is absent.
            Cursor raw = resolver.query(baseUri, null, TextUtils.join(" AND ", parts),
                    args.toArray(new String[args.size()]), order);
            return translate(raw, resolver, baseUri);
        }
    }

    /** Maps a raw status to the public STATUS_ flags. */
    public static int translateStatus(int status) {
        // Any code not listed here, including every 4xx code and unlisted values such as 191 or
        // 300, maps to STATUS_FAILED.
        switch (status) {
            case Downloads.Impl.STATUS_PENDING:
                return STATUS_PENDING;
            case Downloads.Impl.STATUS_RUNNING:
                return STATUS_RUNNING;
            case Downloads.Impl.STATUS_PAUSED_BY_APP:
            case Downloads.Impl.STATUS_WAITING_TO_RETRY:
            case Downloads.Impl.STATUS_WAITING_FOR_NETWORK:
            case Downloads.Impl.STATUS_QUEUED_FOR_WIFI:
                return STATUS_PAUSED;
            case Downloads.Impl.STATUS_SUCCESS:
                return STATUS_SUCCESSFUL;
            default:
                return STATUS_FAILED;
        }
    }

    private static int reason(int status) {
        // Relies on translateStatus for the grouping. Failed rows return their raw code, so 492
        // gives 492. Paused rows return a PAUSED_ constant, so 195 gives
        // PAUSED_WAITING_FOR_NETWORK (2). Pending, running and successful rows give 0.
        switch (translateStatus(status)) {
            case STATUS_FAILED:
                return status;
            case STATUS_PAUSED:
                switch (status) {
                    case Downloads.Impl.STATUS_WAITING_TO_RETRY:
                        return PAUSED_WAITING_TO_RETRY;
                    case Downloads.Impl.STATUS_WAITING_FOR_NETWORK:
                        return PAUSED_WAITING_FOR_NETWORK;
                    case Downloads.Impl.STATUS_QUEUED_FOR_WIFI:
                        return PAUSED_QUEUED_FOR_WIFI;
                    case Downloads.Impl.STATUS_PAUSED_BY_APP:
                        return PAUSED_BY_APP;
                    default:
                        return PAUSED_UNKNOWN;
                }
            default:
                return 0;
        }
    }

    private static Cursor translate(Cursor raw, ContentResolver resolver, Uri baseUri) {
        // With a null raw cursor, the empty result gets no notification URI, because the early
        // return skips setNotificationUri.
        MatrixCursor out = new MatrixCursor(COLUMNS);
        if (raw == null) {
            return out;
        }
        try {
            while (raw.moveToNext()) {
                int status = raw.getInt(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_STATUS));
                String data = raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl._DATA));
                if (data == null) {
                    // Until _data holds the real file path, the requested hint path is shown
                    // instead. Both local_filename and local_uri are built from whichever one is
                    // used.
                    data = raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_FILE_NAME_HINT));
                }
                out.addRow(new Object[]{
                        raw.getLong(raw.getColumnIndexOrThrow(Downloads.Impl._ID)),
                        raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_TITLE)),
                        raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_DESCRIPTION)),
                        raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_URI)),
                        raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_MIME_TYPE)),
                        raw.getLong(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_TOTAL_BYTES)),
                        data == null ? null : Uri.fromFile(new File(data)).toString(),
                        data,
                        translateStatus(status),
                        reason(status),
                        raw.getLong(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_CURRENT_BYTES)),
                        raw.getLong(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_LAST_MODIFICATION)),
                        status,
                        raw.getLong(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_CURRENT_SPEED)),
                        raw.getLong(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_TIME_REMAINING)),
                        raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_ICON_URL)),
                        raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_DOWNLOAD_APK_NAME)),
                        raw.getString(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_PACKAGE_NAME)),
                        raw.getInt(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_VERSION_CODE)),
                        raw.getInt(raw.getColumnIndexOrThrow(Downloads.Impl.COLUMN_IS_AUTO_START))});
            }
        } finally {
            // Closed in finally, so the raw cursor is released even when a column lookup throws.
            raw.close();
        }
        // The copy is registered on baseUri, so a change notified there reaches observers of this
        // cursor.
        out.setNotificationUri(resolver, baseUri);
        return out;
    }

    public long enqueue(Request request) {
        // The provider's insert returns the new row's URI, and the id is its last path segment. A
        // null result gives -1.
        Uri uri = resolver.insert(baseUri, request.toContentValues(packageName));
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /** Enqueues each request; null entries (refused by the caller's checks) are skipped. */
    public void enqueueAll(List<Request> requests) {
        if (requests == null) {
            return;
        }
        // The ids returned by enqueue are dropped, so callers that need them must call enqueue
        // themselves.
        for (Request request : requests) {
            if (request != null) {
                enqueue(request);
            }
        }
    }

    /** Removes the downloads and their files; a running fetch stops at its next step. */
    public int remove(long... ids) {
        if (ids == null || ids.length == 0) {
            throw new IllegalArgumentException("input param 'ids' can't be null");
        }
        // Deletes by id only, with no status condition, and returns the count the provider
        // reports.
        return resolver.delete(baseUri, idSelection(ids), idArgs(ids));
    }

    public Cursor query(Query query) {
        return query.runQuery(resolver, baseUri, null, null);
    }

    public Cursor queryByTitle(String title) {
        // Exact title match, combined with deleted=0 and the default newest-first order.
        return new Query().runQuery(resolver, baseUri, Downloads.Impl.COLUMN_TITLE + "=?", new String[]{title});
    }

    public Cursor queryByInfo(String title, String versionCode) {
        // The version code is bound as a string; both title and version code must match.
        return new Query().runQuery(resolver, baseUri,
                Downloads.Impl.COLUMN_TITLE + "=? AND " + Downloads.Impl.COLUMN_VERSION_CODE + "=?",
                new String[]{title, versionCode});
    }

    /** The downloads that are not finished yet. */
    public Cursor queryDownloadTaskCount() {
        // Returns a cursor, not a number; the count is its getCount(). Because only 200 is
        // excluded, failed rows count as unfinished too.
        return new Query().runQuery(resolver, baseUri, Downloads.Impl.COLUMN_STATUS + "!=?",
                new String[]{String.valueOf(Downloads.Impl.STATUS_SUCCESS)});
    }

    public void pauseDownload(long... ids) {
        ContentValues v = new ContentValues();
        v.put(Downloads.Impl.COLUMN_CONTROL, Downloads.Impl.CONTROL_PAUSED);
        // Status 193 together with CONTROL_PAUSED marks a pause the app made; speed is zeroed so a
        // stale rate is not shown while paused.
        v.put(Downloads.Impl.COLUMN_STATUS, Downloads.Impl.STATUS_PAUSED_BY_APP);
        v.put(Downloads.Impl.COLUMN_CURRENT_SPEED, 0);
        updateUnfinished(v, ids);
    }

    public void resumeDownload(long... ids) {
        ContentValues v = new ContentValues();
        v.put(Downloads.Impl.COLUMN_CONTROL, Downloads.Impl.CONTROL_RUN);
        // Back to 190 with CONTROL_RUN. The shared status<200 guard means a failed row is not
        // resumed; restartDownload handles failed rows.
        v.put(Downloads.Impl.COLUMN_STATUS, Downloads.Impl.STATUS_PENDING);
        updateUnfinished(v, ids);
    }

    /** Starts the downloads again from the first byte, whatever state they ended in. */
    public void restartDownload(long... ids) {
        // Files are deleted first, while their paths can still be read from _data. The update
        // below clears _data, after which the paths are lost.
        Cursor cursor = resolver.query(baseUri, new String[]{Downloads.Impl._DATA}, idSelection(ids), idArgs(ids), null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (!TextUtils.isEmpty(path)) {
                        // The result of delete is ignored, so a file that is missing or cannot be
                        // deleted does not stop the restart.
                        new File(path).delete();
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // Zero bytes, a null _data, status 190, CONTROL_RUN and a reset failure count send the row
        // back as a fresh download. This has no status guard, so finished and failed rows are
        // restarted too.
        ContentValues v = new ContentValues();
        v.put(Downloads.Impl.COLUMN_CURRENT_BYTES, 0);
        v.putNull(Downloads.Impl._DATA);
        v.put(Downloads.Impl.COLUMN_CONTROL, Downloads.Impl.CONTROL_RUN);
        v.put(Downloads.Impl.COLUMN_STATUS, Downloads.Impl.STATUS_PENDING);
        v.put(Downloads.Impl.COLUMN_FAILED_CONNECTIONS, 0);
        resolver.update(baseUri, v, idSelection(ids), idArgs(ids));
    }

    /**
     * Records whether the user allowed the download over the mobile size limit; allowing it lets a
     * download that waits for that (status 195) run.
     */
    public void updateRecommendSize(long id, boolean allowed) {
        ContentValues v = new ContentValues();
        // Written even when it is 0. updateDownloadStatus only acts on rows where this column is
        // 0, so a refusal keeps the row subject to waiting.
        v.put(Downloads.Impl.COLUMN_RECOMMEND_SIZE, allowed ? 1 : 0);
        resolver.update(baseUri, v, Downloads.Impl._ID + "=?", new String[]{String.valueOf(id)});
        if (allowed) {
            ContentValues run = new ContentValues();
            run.put(Downloads.Impl.COLUMN_CONTROL, Downloads.Impl.CONTROL_RUN);
            run.put(Downloads.Impl.COLUMN_STATUS, Downloads.Impl.STATUS_PENDING);
            // Only a row at status 195 is moved to 190. A row that is already running, paused or
            // finished keeps its status.
            resolver.update(baseUri, run, Downloads.Impl._ID + "=? AND " + Downloads.Impl.COLUMN_STATUS + "=?",
                    new String[]{String.valueOf(id), String.valueOf(Downloads.Impl.STATUS_WAITING_FOR_NETWORK)});
        }
    }

    /**
     * Called when Wi-Fi went away: a pending or running download that the user did not allow over
     * the mobile network waits for the network again.
     */
    public void updateDownloadStatus(long id) {
        ContentValues v = new ContentValues();
        v.put(Downloads.Impl.COLUMN_STATUS, Downloads.Impl.STATUS_WAITING_FOR_NETWORK);
        v.put(Downloads.Impl.COLUMN_CURRENT_SPEED, 0);
        // Matches only a row the user has not allowed over mobile data (recommend_size=0) that is
        // pending or running. For example, a row at 192 with recommend_size 1 is left alone.
        resolver.update(baseUri, v, Downloads.Impl._ID + "=? AND " + Downloads.Impl.COLUMN_RECOMMEND_SIZE + "=0 AND "
                        + Downloads.Impl.COLUMN_STATUS + " IN (?,?)",
                new String[]{String.valueOf(id), String.valueOf(Downloads.Impl.STATUS_PENDING),
                        String.valueOf(Downloads.Impl.STATUS_RUNNING)});
    }

    /**
     * Marks a finished download as completed now: its last-modified time (read back as the
     * completed time) becomes the current time.
     */
    public void updateCompletedTime(long id) {
        ContentValues v = new ContentValues();
        // Overwrites lastmod, which is also the default sort column, so this row moves to the top
        // of a default query.
        v.put(Downloads.Impl.COLUMN_LAST_MODIFICATION, System.currentTimeMillis());
        resolver.update(baseUri, v, Downloads.Impl._ID + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * An empty or null id list returns without any update. The status<200 condition keeps finished
     * and failed rows out of pause and resume.
     */
    private void updateUnfinished(ContentValues v, long... ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        String[] args = idArgs(ids);
        String[] all = new String[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        // Bound after the id arguments, because the status placeholder comes after the IN list in
        // the selection.
        all[args.length] = String.valueOf(Downloads.Impl.STATUS_SUCCESS);
        resolver.update(baseUri, v, idSelection(ids) + " AND " + Downloads.Impl.COLUMN_STATUS + "<?", all);
    }

    private static String idSelection(long[] ids) {
        // Emits one ? per id, so n ids give "_id IN (?,…,?)". idArgs produces the matching n
        // values in the same order.
        StringBuilder sb = new StringBuilder(Downloads.Impl._ID + " IN (");
        for (int i = 0; i < ids.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.append(')').toString();
    }

    private static String[] idArgs(long[] ids) {
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        return args;
    }
}
