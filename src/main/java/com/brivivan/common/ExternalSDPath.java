/*
 * Keeps one instance for the whole process, bound to the application context. Each call to get
 * lists the app's external files folders afresh and returns the storage root of the first one
 * outside primary external storage, so nothing about the card is cached between calls.
 */
package com.brivivan.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Finds a removable storage card besides the primary external storage.
 */
public class ExternalSDPath {
    private static ExternalSDPath sInstance;
    private final Context context;

    private ExternalSDPath(Context context) {
        // Falls back to the given context when it has no application context; the singleton holds
        // this reference for the life of the process.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Only the first caller's context is kept; contexts passed later are ignored.
     */
    public static synchronized ExternalSDPath getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ExternalSDPath(context);
        }
        return sInstance;
    }

    /** The root of the removable card, or null when there is none. */
    public String get() {
        File primary = Environment.getExternalStorageDirectory();
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs == null) {
            return null;
        }
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            if (primary != null && path.startsWith(primary.getAbsolutePath())) {
                continue;
            }
            int idx = path.indexOf("/Android/data/");
            // Strips the app's own folder, e.g. "/storage/ABCD-1234/Android/data/pkg/files"
            // becomes "/storage/ABCD-1234"; idx > 0 keeps a non-empty root.
            return idx > 0 ? path.substring(0, idx) : path;
        }
        return null;
    }
}
