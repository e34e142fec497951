/*
 * Builds the app's storage paths under the tui folder of the external storage root. The APK
 * download folder and the log file path are computed once and cached, while the image folder is
 * created on each call.
 */
package com.brivivan.android.pc.base;

import android.os.Environment;
import android.text.TextUtils;

public class ConfigHelper {
    private String apkDownloadDir = "";
    private String logFilePath = "";

    public final String getDownloadDir() {
        // An empty cache means the path is not yet computed, so it is built from the current
        // external storage root.
        if (!TextUtils.isEmpty(apkDownloadDir)) {
        } else {
            apkDownloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tui/downloads/";
        }
        return apkDownloadDir;
    }

    public final String getLogPath() {
        if (!TextUtils.isEmpty(logFilePath)) {
        } else {
            logFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tui/log.txt";
        }
        return logFilePath;
    }

    /** The app's folder for its own pictures (the new avatar), made when missing. */
    public static String getImageDir() {
        java.io.File dir = new java.io.File(Environment.getExternalStorageDirectory(), "tui/images");
        // mkdirs returns false when the folder exists or cannot be made; the result is ignored and
        // the path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
