/*
 * Sums byte counts over the active apps that UpdateStorage returns, read again on every call, so
 * each total matches the list at that moment. The total size stays the full APK sum even for apps
 * that also have a patch.
 */
package com.brivivan.android.pc.utils;

import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Byte totals of the pending updates, for the "update all" button: the full size of all update
 * APKs, what patches save, and so what is left to download.
 */
@Singleton
public class SizeFormatUtil {
    private final UpdateStorage updateStorage;

    @Inject
    public SizeFormatUtil(UpdateStorage updateStorage) {
        this.updateStorage = updateStorage;
    }

    /** Full APK bytes of the active updates. */
    public long getTotalSize() {
        long total = 0;
        for (App app : apps()) {
            if (app.latestApk != null) {
                total += app.latestApk.bytes;
            }
        }
        return total;
    }

    /** Bytes that patches save: for each app with a patch, full size minus patch size. */
    public long getReducedSize() {
        long saved = 0;
        for (App app : apps()) {
            // An app adds only when its patch is strictly smaller, e.g. full 10,000,000 and patch
            // 3,000,000 adds 7,000,000; a missing side or a patch as large as the APK adds 0.
            if (app.patch != null && app.latestApk != null && app.latestApk.bytes > app.patch.bytes) {
                saved += app.latestApk.bytes - app.patch.bytes;
            }
        }
        return saved;
    }

    /** What downloading with patches saves (the same as getReducedSize), shown as "saved". */
    public long getUsedSize() {
        return getReducedSize();
    }

    private List<App> apps() {
        return updateStorage.getActiveApps();
    }
}
