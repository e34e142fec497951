/*
 * Defines the raw contract shared by the provider, the service and SupportDownloadManager: column
 * names of the downloads table, three intent actions, the control values and the integer status
 * codes, plus four range tests that classify a status. The codes follow HTTP-style ranges, so 19x
 * means still in progress, 200 means done, and 4xx means failed. The only mutable member is
 * CONTENT_URI. SupportDownloadManager copies it when a manager is built, so it must be set before
 * any manager is created.
 */
package com.garlator.downloads;

import android.net.Uri;

/**
 * The contract of the download provider: its content URI, the columns of its "downloads" table
 * and the raw status codes that DownloadService writes into them.
 */
public final class Downloads {

    private Downloads() {
    }

    /**
     * Nested holder so callers write Downloads.Impl.X. Both it and the outer class have private
     * constructors, so neither is ever instantiated.
     */
    public static final class Impl {
        private Impl() {
        }

        /** Set again by DownloadProvider.init when the program names its authority. */
        public static Uri CONTENT_URI = Uri.parse("content://" + DownloadProvider.DEFAULT_AUTHORITY + "/my_downloads");

        /**
         * SupportDownloadManager re-exports these three action strings as its own constants, so
         * changing one here changes its public value too.
         */
        public static final String ACTION_DOWNLOAD_COMPLETED = "com.garlator.downloads.action.DOWNLOAD_COMPLETE";
        public static final String ACTION_NOTIFICATION_CLICKED = "com.garlator.downloads.action.DOWNLOAD_NOTIFICATION_CLICKED";
        public static final String ACTION_DOWNLOAD_URL = "com.garlator.downloads.action.DOWNLOAD_URL";

        /**
         * Raw SQL column names. SupportDownloadManager.translate reads each one by name with
         * getColumnIndexOrThrow, so a name that does not match the table makes every query throw.
         */
        public static final String _ID = "_id";
        public static final String COLUMN_URI = "uri";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_DESCRIPTION = "description";
        public static final String COLUMN_MIME_TYPE = "mimetype";
        /** Path the request asked for. */
        public static final String COLUMN_FILE_NAME_HINT = "hint";
        /** Path the file is really written to. */
        public static final String _DATA = "_data";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_CONTROL = "control";
        public static final String COLUMN_TOTAL_BYTES = "total_bytes";
        public static final String COLUMN_CURRENT_BYTES = "current_bytes";
        public static final String COLUMN_LAST_MODIFICATION = "lastmod";
        public static final String COLUMN_DELETED = "deleted";
        public static final String COLUMN_VISIBILITY = "visibility";
        public static final String COLUMN_IS_VISIBLE_IN_DOWNLOADS_UI = "is_visible_in_downloads_ui";
        public static final String COLUMN_NOTIFICATION_PACKAGE = "notificationpackage";
        /**
         * Count of failed connections; restartDownload resets it to 0 along with current_bytes.
         */
        public static final String COLUMN_FAILED_CONNECTIONS = "numfailed";
        public static final String COLUMN_CURRENT_SPEED = "current_speed";
        public static final String COLUMN_TIME_REMAINING = "time_remaining";
        public static final String COLUMN_ICON_URL = "icon_url";
        public static final String COLUMN_DOWNLOAD_APK_NAME = "downloadApkName";
        public static final String COLUMN_PACKAGE_NAME = "packageName";
        public static final String COLUMN_VERSION_CODE = "versionCode";
        public static final String COLUMN_IS_AUTO_START = "isAutoStart";
        /** 1 when the user allowed this download over the mobile size limit. */
        public static final String COLUMN_RECOMMEND_SIZE = "recommend_size";

        /**
         * Control is kept apart from status. pauseDownload writes CONTROL_PAUSED together with
         * status 193, while resume, restart and enqueue write CONTROL_RUN.
         */
        public static final int CONTROL_RUN = 0;
        public static final int CONTROL_PAUSED = 1;

        /**
         * The paused codes 193 to 196 must stay contiguous, because the manager's STATUS_PAUSED
         * filter selects them with one range check (status>=193 AND status<=196).
         */
        public static final int STATUS_PENDING = 190;
        public static final int STATUS_RUNNING = 192;
        public static final int STATUS_PAUSED_BY_APP = 193;
        public static final int STATUS_WAITING_TO_RETRY = 194;
        public static final int STATUS_WAITING_FOR_NETWORK = 195;
        public static final int STATUS_QUEUED_FOR_WIFI = 196;
        public static final int STATUS_SUCCESS = 200;
        public static final int STATUS_BAD_REQUEST = 400;
        public static final int STATUS_NOT_ACCEPTABLE = 406;
        public static final int STATUS_LENGTH_REQUIRED = 411;
        public static final int STATUS_PRECONDITION_FAILED = 412;
        public static final int STATUS_CANNOT_RESUME = 489;
        public static final int STATUS_CANCELED = 490;
        public static final int STATUS_UNKNOWN_ERROR = 491;
        public static final int STATUS_FILE_ERROR = 492;
        public static final int STATUS_UNHANDLED_REDIRECT = 493;
        public static final int STATUS_UNHANDLED_HTTP_CODE = 494;
        public static final int STATUS_HTTP_DATA_ERROR = 495;
        public static final int STATUS_HTTP_EXCEPTION = 496;
        public static final int STATUS_TOO_MANY_REDIRECTS = 497;
        public static final int STATUS_INSUFFICIENT_SPACE_ERROR = 498;
        public static final int STATUS_DEVICE_NOT_FOUND_ERROR = 499;

        /**
         * For example, 195 (waiting for network) gives true and 200 gives false.
         */
        public static boolean isStatusInformational(int status) {
            return status >= 100 && status < 200;
        }

        public static boolean isStatusSuccess(int status) {
            return status >= 200 && status < 300;
        }

        /**
         * Every failure code defined above (400 to 499) passes. Any 5xx value also counts, though
         * none is defined here.
         */
        public static boolean isStatusError(int status) {
            return status >= 400 && status < 600;
        }

        /**
         * Combines the success and error ranges. For example, 196 gives false, 200 gives true and
         * 492 gives true. A value from 300 to 399 is neither informational nor completed.
         */
        public static boolean isStatusCompleted(int status) {
            return (status >= 200 && status < 300) || (status >= 400 && status < 600);
        }
    }
}
